package io.github.quadelio.VertretungsplanLib;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Scanner;

import java.util.Base64;

public class Vertretungsplan {

	/**
	 * Download a website with password protection
	 * 
	 * @param website
	 *            The URL of the website to be downloaded
	 * @param username
	 *            The username to login to the website
	 * @param password
	 *            The password to login to the website
	 * @return The source code of the website
	 * @throws IOException
	 *             Unable to download/decode the website
	 */
	private String download(String website, String username, String password) throws IOException {
		URLConnection connection;

		connection = new URL(website).openConnection();
		// Basic authentication sends "username:password" Base64-encoded, with bytes taken in the
		// platform default charset.
		connection.setRequestProperty("Authorization",
				"Basic " + Base64.getEncoder().encodeToString((username + ":" + password).getBytes()));
		InputStream inputStream = connection.getInputStream();
		Scanner scanner = new Scanner(inputStream);
		String data = "";
		while (scanner.hasNextLine()) {
			// Every line, including the last, ends with the platform separator, whatever the
			// server sent.
			data += scanner.nextLine() + System.lineSeparator();
		}
		scanner.close();
		return data;
	}

	// Builds the page URL; day must be 1-2 and number 1-4
	private String getURL(int day, int number) {
		// Out-of-range values throw unchecked, before any connection is opened.
		if (!(day >= 1 && day <= 2 && number >= 1 && number <= 4))
			throw new IllegalArgumentException();
		// Day 2, number 3 gives ".../f2/subst_003.htm".
		return "http://www.school.example/Schulleitung/StdPlan/Klassen/f" + day + "/subst_00" + number
				+ ".htm";
	}

	/**
	 * Verify the credentials required to login
	 * 
	 * @param username
	 *            The username to login to the website
	 * @param password
	 *            The password to login to the website
	 * @return If the credentials were correct
	 */
	public boolean verifyCredentials(String username, String password) {
		try {
			// Any IOException, including a network failure, counts as wrong credentials.
			download(getURL(1, 1), username, password);
		} catch (IOException e) {
			return false;
		}
		return true;
	}

	public String downloadVertretungsplan(int day, int number, String username, String password) throws IOException {
		return download(getURL(day, number), username, password);
	}
}
