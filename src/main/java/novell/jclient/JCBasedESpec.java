package novell.jclient;

/**
 * A JClient internal class.
 *
 * Holds a base entry specification together with an entry specification.
 *
 */
public class JCBasedESpec extends JCESpec {
    JCESpec baseSpec;
    JCESpec eSpec;

    public JCBasedESpec(JCESpec baseSpec, JCESpec eSpec) {
        // Both specs are stored by reference, and neither is checked for null.
        super(2);
        this.baseSpec = baseSpec;
        this.eSpec    = eSpec;
    }
    
    public String toString() {
        // Calls toString on both specs directly, so a null baseSpec or eSpec throws
        // NullPointerException here.
        return new StringBuffer().append(super.toString()).append("baseSpec = ").append(baseSpec.toString()).append
               (", eSpec = ").append(eSpec.toString()).toString();
    }
}
