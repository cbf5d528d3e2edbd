/*
 * Tests the Vertretungsplan client against a local SchoolServer that serves two plan files from a
 * temporary folder behind Basic authentication. Setup runs once before any test and points the
 * JVM's HTTP proxy properties at that server, so plain-HTTP requests using the JDK's default proxy
 * handling reach it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import io.github.quadelio.VertretungsplanLib.Vertretungsplan;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

public class VertretungsplanTest {

	private final Vertretungsplan vertretungsplan = new Vertretungsplan();

	@BeforeClass
	public static void startServer() throws Exception {
		Path folder = Files.createTempDirectory("plans");
		Path klassen = folder.resolve("Schulleitung/StdPlan/Klassen");
		Files.createDirectories(klassen.resolve("f1"));
		Files.createDirectories(klassen.resolve("f2"));
		Files.writeString(klassen.resolve("f1/subst_001.htm"), "Tag 1\n");
		Files.writeString(klassen.resolve("f2/subst_004.htm"), "Tag 2\nSeite 4\n");
		// Port 0 lets the system choose a free port, which is read back from the bound address.
		int port = SchoolServer.start(0, folder.toString(), "Schueler", "PASSWORD").getAddress().getPort();
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@Test
	public void verifyCredentials() {
		assertTrue(vertretungsplan.verifyCredentials("Schueler", "PASSWORD"));
		assertFalse(vertretungsplan.verifyCredentials("Schueler", "falsch"));
	}

	@Test
	public void downloadVertretungsplan() throws Exception {
		String separator = System.lineSeparator();
		// The served file holds "Tag 2\nSeite 4\n"; the expected text ends each line with the
		// platform separator instead.
		assertEquals("Tag 2" + separator + "Seite 4" + separator,
				vertretungsplan.downloadVertretungsplan(2, 4, "Schueler", "PASSWORD"));
	}

	@Test
	public void outOfRange() {
		// Each pair sets one argument to zero or just above the largest value set up (2 or 4), and
		// every pair must throw.
		for (int[] page : new int[][] { { 0, 1 }, { 3, 1 }, { 1, 0 }, { 1, 5 } })
			assertThrows(IllegalArgumentException.class,
					() -> vertretungsplan.downloadVertretungsplan(page[0], page[1], "Schueler", "PASSWORD"));
	}
}
