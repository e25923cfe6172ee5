// Stand-in, ad library: tracking report.
package com.mobvista.sdk.common;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class b {
    public void a(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
