/*
 * Checks the sample credentials, printing true or false, then prints page one of day one, or
 * prints the stack trace if the download fails.
 */
import io.github.quadelio.VertretungsplanLib.Vertretungsplan;

import java.io.IOException;

public class Test {
	public static void main(String[] args) {
		Vertretungsplan vertretungsplan = new Vertretungsplan();

		System.out.println(vertretungsplan.verifyCredentials("Schueler", "PASSWORD"));

		try {
			// Day must be 1-2 and page 1-4, or getURL's IllegalArgumentException passes through
			// this catch.
			System.out.println(vertretungsplan.downloadVertretungsplan(1, 1, "Schueler", "PASSWORD"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
