/*
 * Accepts every client socket, since checkClientSocket returns true for any input.
 */
package hr.fer.zpm.app.standalone.ssl.client;

import hr.fer.zpm.app.standalone.ssl.Firewall;

import java.net.Socket;

public class ClientFirewall implements Firewall {
	public boolean checkClientSocket(Socket s) {
		return true;
	}
}
