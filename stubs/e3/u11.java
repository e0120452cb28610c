// Stand-in for an obfuscated Google Mobile Ads SDK internal: one ad response.
package e3;

import java.util.List;

public class u11 {
    public List<String> a;
    public List<?> u;
    public Object W;
    public Object a0;
    public Object K;
    public Object S;
    public z11 s;
    public boolean d0;
    public boolean I;
}
