/*
 * Callback that accepts or rejects a local client socket before it is tunnelled.
 */
package hr.fer.zpm.app.standalone.ssl;

import java.net.Socket;

/**
 * Odlucuje smije li se lokalni klijent spojiti na ulaz tunela.
 */
public interface Firewall {
	public boolean checkClientSocket(Socket s);
}
