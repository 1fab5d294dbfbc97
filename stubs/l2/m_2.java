// Stand-in for the ads SDK's load error (LoadAdError): the error code and message of a failed ad request.
package l2;

public class m_2 {
    public final int a;
    public final String b;

    public m_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
