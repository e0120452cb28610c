// Stand-in for an obfuscated Google Mobile Ads SDK internal: the banner component factory.
package e3;

public interface ja0 {
    ga0 a(d70 request, ha0 view);
}
