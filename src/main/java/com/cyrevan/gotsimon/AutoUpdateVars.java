/*
 * Compares the version string held here with the first line read from a remote text file and, when
 * they differ, stores that line and sets a public flag that other code can read once the check has
 * run.
 */
package com.cyrevan.gotsimon;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class AutoUpdateVars {

    public static boolean isUpdate = false;
    static String version = "1.17";
    static String newversion = "replacedInCheckForUpdates";

    public AutoUpdateVars() {

    }

    public static void CheckForUpdates() {
        try {
            URL url = new URL(
                    "https://updates.example/update-check.txt");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    url.openStream()))) {
                String versionChecked = in.readLine();
                // A null line from an empty response also fails this test, so newversion becomes
                // null and isUpdate is set.
                if (!version.equals(versionChecked)) {
                    newversion = versionChecked;
                    isUpdate = true;
                }
            }

        } catch (Exception e) {
            System.err.println(e.getCause());
        }

    }

}
