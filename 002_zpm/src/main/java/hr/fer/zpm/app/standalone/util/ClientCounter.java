package hr.fer.zpm.app.standalone.util;

/**
 * Broji klijente koje posluzuje server.
 */
public class ClientCounter {
    private Object lockObject; // 'dummy' objekt za zakljucavanje
    private int count = 0;


    public ClientCounter() {
        lockObject = new Object();
    }

    /**
     * Povecava brojac za jedan
     */
    public void inc() {
        synchronized (lockObject) {
            count++;
        }
    }

    /**
     * Smanjuje brojac za jedan; vraca false ako je brojac vec na nuli
     */
    public boolean dec() {
        boolean rez = true;
        synchronized (lockObject) {
            if (count > 0) {
                count--;
            } else {
                rez = false;
            }
        }
        return rez;
    }

    /**
     * Dohvaca vrijednost brojaca
     */
    public int getCount() {
        int count;
        synchronized (lockObject) {
            count = this.count;
        }
        return count;
    }
}
