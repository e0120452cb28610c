// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad request and response pair a component is built for.
package e3;

public class d70 {
    public final b21 request;
    public final u11 response;
    public final String id;

    public d70(b21 request, u11 response, String id) {
        this.request = request;
        this.response = response;
        this.id = id;
    }
}
