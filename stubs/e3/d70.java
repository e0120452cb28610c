// Stand-in for an obfuscated Google Mobile Ads SDK internal: the ad request and response pair a component is built for.
package e3;

public class d70 {
    public final String id;

    public d70(b21 request, u11 response, String id) {
        this.id = id;
    }
}
