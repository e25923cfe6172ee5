// Stand-in, ad library: redirect response.
package com.mobvista.sdk.c;

public class o {
    private String url, contentType;
    private int redirects;

    public void b(String url) { this.url = url; }

    public String c() { return url; }

    public void a(int redirects) { this.redirects = redirects; }

    public int b() { return redirects; }

    public void a(String contentType) { this.contentType = contentType; }

    public String a() { return contentType; }
}
