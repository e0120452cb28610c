// Stand-in for an obfuscated Google Mobile Ads SDK internal: an ad request with its server response.
package e3;

public class b21 {
    public Request a;
    public Response b;

    public static final class Request {
        public Object f;
    }

    public static final class Response {
        public Object f_3;
        public Object g;
    }
}
