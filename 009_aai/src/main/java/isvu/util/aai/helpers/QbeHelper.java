package isvu.util.aai.helpers;

import java.util.Random;

/**
 * Helper holding the qbe flag and a random hash code for an object.
 */

public class QbeHelper {

  /**
   * A single shared generator seeded once per class load.
   */
  private static Random rand = new Random(System.currentTimeMillis());
  private int hashCode;
  private boolean qbe = false;
	
  public QbeHelper() {
    // Each instance gets its own random value, so two helpers with equal state still have
    // different hash codes.
    hashCode = rand.nextInt();
  }

  public boolean isQbe() {
    return qbe;
  }

  public void setQbe(boolean qbe) {
    this.qbe = qbe;
  }

  public int getHashCode() {
    return hashCode;
  }

}
