// Stand-in for the ads SDK's ad load callback (AdLoadCallback): k receives the loaded ad, j the load error.
package x2;

import l2.m_2;

public abstract class b_2 {
    public void k(Object ad) {
    }

    public void j(m_2 error) {
    }
}
