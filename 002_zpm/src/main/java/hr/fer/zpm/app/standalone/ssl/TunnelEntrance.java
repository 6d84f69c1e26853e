/*
 * Forwards local TCP connections through TLS to a remote host. startListeningInThread binds a
 * loopback-only server socket and starts a daemon accept loop. Each accepted client that the
 * Firewall admits gets its own TLS socket to remoteHost:remotePort, and two pump threads copy
 * bytes in each direction until either side closes, then close both sockets. The socket factory is
 * rebuilt for every connection and uses the client keystore when one is configured.
 */
package hr.fer.zpm.app.standalone.ssl;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.SocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import org.apache.log4j.Logger;

/**
 * Ulaz SSL tunela: slusa na lokalnom portu (samo lokalno racunalo) i svaku
 * prihvacenu vezu prosljeduje kroz SSL vezu na udaljeni host i port. Povjerenje u
 * server daje trustStore (javax.net.ssl.trustStore).
 */
public class TunnelEntrance {

	private static Logger unhLogger = Logger.getLogger("UNHANDEXC_LOGGER");

	private int localPort;
	private String remoteHost;
	private int remotePort;
	private String keyStore;
	private String keyStorePassword;
	private Firewall firewall;
	/**
	 * Null until startListeningInThread runs; listen relies on it being set.
	 */
	private ServerSocket serverSocket;

	/**
	 * @param localPort predlozeni lokalni port (0 = bilo koji slobodni)
	 * @param keyStore datoteka s kljucem klijenta; "" ako klijent nema vlastiti kljuc
	 * @param firewall provjera lokalnih klijenata; null propusta sve
	 */
	public TunnelEntrance(int localPort, String remoteHost, int remotePort,
			String keyStore, String keyStorePassword, Firewall firewall) {
		this.localPort = localPort;
		this.remoteHost = remoteHost;
		this.remotePort = remotePort;
		this.keyStore = keyStore;
		this.keyStorePassword = keyStorePassword;
		this.firewall = firewall;
	}

	/**
	 * Stvarni lokalni port nakon pokretanja slusanja.
	 */
	public int getLocalPort() {
		// With localPort 0 the system picks a free port, which is known only once the server
		// socket exists.
		return serverSocket != null ? serverSocket.getLocalPort() : localPort;
	}

	/**
	 * Otvara SSL vezu prema izlazu tunela, obavlja handshake i zatvara je.
	 */
	public void testExitSocket() throws IOException {
		SSLSocket s = openExitSocket();
		s.close();
	}

	/**
	 * Otvara lokalni port i prihvaca veze u zasebnoj (daemon) niti zadanog prioriteta.
	 */
	public void startListeningInThread(int priority) throws IOException {
		// A backlog of 50 and the loopback address mean only processes on this machine can
		// connect.
		serverSocket = new ServerSocket(localPort, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread("TunnelEntrance:" + getLocalPort()) {
			public void run() {
				listen();
			}
		};
		// Daemon, so the accept loop does not keep the JVM alive.
		t.setDaemon(true);
		t.setPriority(priority);
		t.start();
	}

	private void listen() {
		while (!serverSocket.isClosed()) {
			Socket client = null;
			try {
				client = serverSocket.accept();
				if (firewall != null && !firewall.checkClientSocket(client)) {
					client.close();
					continue;
				}
				// The exit socket is opened, handshake included, on the accept thread, so the next
				// client waits until it completes.
				SSLSocket exit = openExitSocket();
				pump(client, exit);
				pump(exit, client);
			} catch (IOException e) {
				unhLogger.warn("TunnelEntrance: " + e);
				// Only the client is closed here; if openExitSocket failed, no exit socket exists.
				close(client);
			}
		}
	}

	private SSLSocket openExitSocket() throws IOException {
		SSLSocket s = (SSLSocket) getSocketFactory().createSocket(remoteHost, remotePort);
		SSLParameters params = s.getSSLParameters();
		// HTTPS endpoint identification makes the handshake check that the server certificate
		// matches remoteHost.
		params.setEndpointIdentificationAlgorithm("HTTPS");
		s.setSSLParameters(params);
		s.startHandshake();
		return s;
	}

	private SocketFactory getSocketFactory() throws IOException {
		if (keyStore == null || keyStore.equals("")) {
			return SSLSocketFactory.getDefault();
		}
		try (InputStream in = new FileInputStream(keyStore)) {
			KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
			ks.load(in, keyStorePassword.toCharArray());
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, keyStorePassword.toCharArray());
			SSLContext ctx = SSLContext.getInstance("TLS");
			// Null trust managers and a null random source make SSLContext use its defaults, so
			// the default trust store still decides which servers are trusted.
			ctx.init(kmf.getKeyManagers(), null, null);
			return ctx.getSocketFactory();
		} catch (GeneralSecurityException e) {
			// Keystore and algorithm errors are rewrapped as IOException so callers handle one
			// exception type.
			throw new IOException("TunnelEntrance: " + e.getMessage());
		}
	}

	/**
	 * Prepisuje podatke iz jedne veze u drugu dok jedna strana ne zatvori vezu.
	 */
	private void pump(final Socket from, final Socket to) {
		Thread t = new Thread("TunnelEntrance pump") {
			public void run() {
				byte[] buffer = new byte[8192];
				try {
					InputStream in = from.getInputStream();
					OutputStream out = to.getOutputStream();
					int n;
					while ((n = in.read(buffer)) >= 0) {
						out.write(buffer, 0, n);
						out.flush();
					}
				} catch (IOException e) {
					// veza je zatvorena
				} finally {
					// Closing both sockets also ends the opposite pump, whose read then fails or
					// returns -1.
					close(from);
					close(to);
				}
			}
		};
		t.setDaemon(true);
		t.start();
	}

	private static void close(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
				// vec zatvoreno
			}
		}
	}
}
