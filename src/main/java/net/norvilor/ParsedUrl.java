/*
 * Wraps a java.net.URI and keeps its string form, host and port. When the URI gives no port, the
 * default port for http or https is filled in. Equality and hashing depend only on the string
 * form.
 */
package net.norvilor;

import java.net.URI;

public final class ParsedUrl {
    public final String url;
    public final String host;
    public final int port;

    public ParsedUrl(URI parsedUrl) {
        Object scheme = parsedUrl.getScheme();
        this.host = (String) parsedUrl.getHost();
        int port = parsedUrl.getPort();
        // getPort gives -1 when no port is written, so an https URI without one gets 443. Schemes
        // other than http and https keep -1. The comparison is case-sensitive, so HTTP stays -1. A
        // URI with no scheme makes scheme null, and the equals call throws NullPointerException.
        this.port = port != -1 ? port : (((String) scheme).equals("http") ? 80
                : (((String) scheme).equals("https") ? 443 : -1));
        this.url = parsedUrl.toString();
    }

    /** Returns the value of a hex digit, or -1 if the character is not one. */
    public static int decodeHexDigit(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        // Letters map to 10 through 15, so 'b' gives 1 + 10 = 11 and 'F' gives 15.
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }

    @Override public boolean equals(Object o) {
        return o instanceof ParsedUrl && ((ParsedUrl) o).url.equals(url);
    }

    @Override public int hashCode() {
        return url.hashCode();
    }

    @Override public String toString() {
        return url;
    }
}
