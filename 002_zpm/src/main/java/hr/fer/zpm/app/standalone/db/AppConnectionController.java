/*
 * Connects the application to a named database node, either directly or through one of the node's
 * tunnels, and records the result in static maps keyed by the node configuration name. The public
 * setAndPrepareParameters entry points funnel into the six-argument version. That version
 * snapshots the incoming properties, then tries matching tunnels in random order, redirecting host
 * and port to the local end of each before testing the connection. testConn fills the maps that
 * the getters read, so getters return null or false for a name until some attempt has reached
 * testConn.
 */
package hr.fer.zpm.app.standalone.db;

import com.jcraft.jsch.JSch;
import com.jcraft.jsch.JSchException;
import com.jcraft.jsch.Session;
import com.jcraft.jsch.UserInfo;

import hr.fer.zpm.app.standalone.ssl.client.ClientTunnelManager;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.app.standalone.ConnectionManager;
import hr.fer.zpm.db.util.DatabaseProvider;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

public class AppConnectionController {

	public static final String DEFAULT_NODE_CONFIG_NAME = "default";

	/**
	 * Each map is keyed by node configuration name; every map except origPropertiesMap is filled
	 * only in testConn, before the connection is opened, so entries stay even when that connection
	 * attempt fails.
	 */
	private static final Map nodeMap = new HashMap();
	private static final Map throughTunnelMap = new HashMap();
	private static final Map origPropertiesMap = new HashMap();
	private static final Map actualPropertiesMap = new HashMap();
	private static final Map connManagerMap = new HashMap();

	private AppConnectionController(){}

	/**
	 * Credentials are added to a fresh Properties object that falls back to the node's database
	 * properties, so username and password are not written into the node definition.
	 */
	public static void setAndPrepareParameters(String nodeConfigurationName, NodeConfigManager.DistributionNode node,
			boolean throughTunnel, String username, String password, ConnectionManager connectionManager) throws CustomException {
		NodeConfigManager.Database databaseDef = node.getDatabase();
		// For PAM users the node's own database Properties are changed in place, so the PAM server
		// and port stay in effect for later calls on the same node.
		if ( isPamUser(username) ) {
			adjustDatabasePropsForPam(databaseDef.getProps());
		}
		Properties connProps = new Properties(databaseDef.getProps());
		connProps.setProperty("username", username);
		connProps.setProperty("password", password);
		setAndPrepareParameters(nodeConfigurationName, node, throughTunnel, connProps, connectionManager, isPamUser(username));
	}

	private static Properties adjustDatabasePropsForPam(Properties properties) {
		// Each key is overwritten only when its PAM variant is present, otherwise the configured
		// value stays.
		if (properties.getProperty("informixserver_pam") != null) {
			properties.setProperty("informixserver", properties.getProperty("informixserver_pam"));
		}
		if (properties.getProperty("port_pam") != null) {
			properties.setProperty("port", properties.getProperty("port_pam"));
		}
		return properties;
	}

	private static boolean isPamUser(String username) {
		return username.contains("@") && username.endsWith(".hr");
	}

	public static void setAndPrepareParameters(String nodeConfigurationName, NodeConfigManager.DistributionNode node,
			boolean throughTunnel, Properties connProps, ConnectionManager connectionManager) throws CustomException {
		setAndPrepareParameters(nodeConfigurationName, node, throughTunnel, connProps, connectionManager, false);
	}

	public static void setAndPrepareParameters(String nodeConfigurationName, NodeConfigManager.DistributionNode node,
			boolean throughTunnel, Properties connProps, ConnectionManager connectionManager, boolean pamAuth) throws CustomException {
		// propertyNames also yields keys inherited from default Properties, so the snapshot
		// flattens defaults and stays unchanged when host and port are later overwritten in
		// connProps.
		Properties origConnProperties = new Properties();
		Enumeration enumer = connProps.propertyNames();
		while (enumer.hasMoreElements()) {
			String propertyName = (String) enumer.nextElement();
			String propertyValue = connProps.getProperty(propertyName);
			origConnProperties.setProperty(propertyName, propertyValue);
		}
		origPropertiesMap.put(nodeConfigurationName, origConnProperties);

		if (throughTunnel) {
			String nodeName = node.getName();
			ArrayMap tunnels = node.getTunnels();
			List<NodeConfigManager.Tunnel> adekvatniTuneli = new ArrayList<NodeConfigManager.Tunnel>();
			for (NodeConfigManager.Tunnel tunnel : (List<NodeConfigManager.Tunnel>)tunnels.getList()) {
				// Only tunnels named db serve normal logins, and only tunnels named dbpam serve
				// PAM logins.
				if ((!pamAuth && tunnel.getName().equals("db")) || (pamAuth && tunnel.getName().equals("dbpam"))) {
					adekvatniTuneli.add(tunnel);
				}
			}
			adekvatniTuneli = odrediRedosljedSpajanja(adekvatniTuneli);
			CustomException exceptionZaBaciti = null;
			boolean isUsingSshPortForwarding = false;
			// The loop stops at the first tunnel whose connection test succeeds; a failing non-SSH
			// tunnel only records its exception and moves on to the next.
			for (int i = 0; i < adekvatniTuneli.size(); i++) {
				NodeConfigManager.Tunnel tunnel = adekvatniTuneli.get(i);

				if (!tunnel.isUsingSshPortForwarding()) {
					// The flag reflects only the last tunnel tried, and that decides whether the
					// final check after the loop runs.
					isUsingSshPortForwarding = false;
					try {
						ClientTunnelManager.init();
						ClientTunnelManager.testTunnel(nodeName, tunnel);
						ClientTunnelManager.createTunnel(nodeName, tunnel);
					} catch (CustomException e) {
						exceptionZaBaciti = e;
						continue;
					}
					try {
						// When the local address cannot be resolved, host keeps its previous
						// value.
						connProps.setProperty("host", InetAddress.getLocalHost().getHostAddress());
					} catch (java.net.UnknownHostException e) {}
					connProps.setProperty("port", ClientTunnelManager.getLocalPort(nodeName, tunnel.getTunnelName()));
					try {
						testConn(nodeConfigurationName, node, throughTunnel, connProps, connectionManager);
						break;
					} catch (Exception e) {
						exceptionZaBaciti = (CustomException) e;
					}
				} else {
					isUsingSshPortForwarding = true;
					try {
						int localPort = Integer.valueOf(tunnel.getLocalPort());
						int remotePort = Integer.valueOf(tunnel.getRemotePort());
						String host = tunnel.getRemoteHost();
						String rhost = tunnel.getRemoteHost();
						JSch jsch = new JSch();
						jsch.setKnownHosts("~/.ssh/known_hosts");
						String userName = connProps.getProperty("username");
						final Properties finalConnProps = connProps;
						// The SSH login reuses the database password, and host-key questions are
						// shown to the user as a Yes/No dialog.
						UserInfo ui = new UserInfo(){
							public String getPassword(){ return finalConnProps.getProperty("password"); }
							public boolean promptYesNo(String str){ return JOptionPane.showConfirmDialog(null, str, "SSH", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION; }
							public String getPassphrase(){ return null; }
							public boolean promptPassphrase(String message){ return true; }
							public boolean promptPassword(String message){ return true; }
							public void showMessage(String message){}
						};

						Session session = jsch.getSession(userName, host, 22);
						session.setUserInfo(ui);
						try {
							session.connect();
						} catch (JSchException e) {
							// neuspjela autentikacija prijavljuje se kao pogrešna lozinka ili korisničko ime
							if (e.getMessage().equals("Auth fail")) {
								throw new CustomException("Neispravna lozinka ili korisničko ime");
							} else {
								throw e;
							}
						}

						int brojPokusaja = 0;
						int maxBrojPokusaja = 1000;
						boolean portForwardUspio = false;

						Logger sqlLogger = Logger.getLogger("SQL_LOGGER");

						// When a local port cannot be bound, the next one is tried, so a
						// configured port 9000 leads to attempts on 9000 through 9999 at most.
						while (!portForwardUspio && brojPokusaja < maxBrojPokusaja) {
							try {
								if (sqlLogger.isDebugEnabled()) {
									sqlLogger.debug("Attempt to forward local port " + localPort + " to " + rhost + ":" + remotePort);
								}
								session.setPortForwardingL(localPort, rhost, remotePort);
								portForwardUspio = true;
								if (sqlLogger.isDebugEnabled()) {
									sqlLogger.debug("Local port " + localPort + " forwarded to " + rhost + ":" + remotePort);
								}
							} catch (JSchException bindExc) {
								if (sqlLogger.isDebugEnabled()) {
									sqlLogger.debug(bindExc);
								}
								localPort++;
								brojPokusaja++;
							}
						}

						if (!portForwardUspio) {
							throw new CustomException("Nije uspjelo preusmjeravanje lokalnog porta preko ssh.");
						}

						// The database is then reached through the forwarded port on this machine.
						connProps.setProperty("host", "localhost");
						connProps.setProperty("port", Integer.toString(localPort));
						try {
							testConn(nodeConfigurationName, node, throughTunnel, connProps, connectionManager);
						} catch (Exception e) {
							throw new CustomException("Neočekivana pogreška: " + e);
						}
						// After an SSH tunnel no further tunnels are tried; any failure leaves the
						// method as a CustomException.
						break;

					} catch (JSchException jschException) {
						throw new CustomException("Nije uspjelo otvaranje ssh konekcije\n" + jschException.toString());
					}
				}
			}
			// The last recorded tunnel failure is thrown only if no connection is registered and
			// open for this name; with no matching tunnels nothing is thrown.
			if (!isUsingSshPortForwarding) {
				ConnectionManager connManager = getConnectionManager(nodeConfigurationName);
				java.sql.Connection connection = null;
				if (connManager != null) {
					connection = connManager.getExistingConnection();
				}	
				if (connManager == null || connection == null) {
					if (exceptionZaBaciti != null) throw exceptionZaBaciti;
				}
			}
		} else {
			// Without a tunnel the given properties are tested unchanged, and any failure
			// propagates.
			try {
				testConn(nodeConfigurationName, node, throughTunnel, connProps, connectionManager);
			} catch (Exception e) {
				throw (CustomException) e;
			}
		}
	}

	/**
	 * Vraća tunele u slučajnom redoslijedu spajanja. Za više od jednog tunela
	 * zadana lista se pritom isprazni.
	 */
	private static List<NodeConfigManager.Tunnel> odrediRedosljedSpajanja(final List<NodeConfigManager.Tunnel> adekvatniTuneli) {
		// Lists of zero or one tunnel are returned as they are, without being copied.
		if (adekvatniTuneli.size() <= 1) {
			return adekvatniTuneli;
		}
		List<NodeConfigManager.Tunnel> novaLista = new ArrayList<NodeConfigManager.Tunnel>();
		while (!adekvatniTuneli.isEmpty()) {
			// Math.random is below 1, so for three tunnels a draw of 0.7 gives floor(2.1) = 2 and
			// picks the third; the checks keep the index within 0 to size minus 1.
			int index = (int) (Math.floor(Math.random() * adekvatniTuneli.size()));
			if (index >= adekvatniTuneli.size()) {
				index--;
			}
			if (index < 0) {
				index = 0;
			}
			novaLista.add(adekvatniTuneli.get(index));
			adekvatniTuneli.remove(index);
		}
		return novaLista;
	}

	/**
	 * Requires that setAndPrepareParameters has already registered this name.
	 */
	public static Connection getConnection(String name) throws CustomException {
		return getConnectionManager(name).getConnection();
	}

	public static Connection getAndInitializeConnection(String name) throws CustomException, SQLException {
		ConnectionManager connManager = getConnectionManager(name);
		// The connection opened during testConn is reused, and the provider switches its isolation
		// level to dirty read and runs its additional authentication.
		Connection connection = connManager.getExistingConnection();
		DatabaseProvider provider = connManager.getDatabaseToolkit().getDatabaseProvider();
		provider.setIsolationToDirtyRead(connection);
		provider.additionalAuth(connection, 2, connManager);
		return connection;
	}

	public static NodeConfigManager.DistributionNode getNode(String name) {
		return (NodeConfigManager.DistributionNode) nodeMap.get(name);
	}

	public static boolean isThroughTunnel(String name) {
		Boolean value = (Boolean) throughTunnelMap.get(name);
		// Names that were never registered report false.
		return (value == null) ? false : value.booleanValue();
	}

	public static Properties getOriginalConnectionProperties(String nodeConfigurationName) {
		return (Properties) origPropertiesMap.get(nodeConfigurationName);
	}

	public static Properties getActualConnectionProperties(String nodeConfigurationName) {
		return (Properties) actualPropertiesMap.get(nodeConfigurationName);
	}

	public static ConnectionManager getConnectionManager(String nodeConfigurationName) {
		return (ConnectionManager) connManagerMap.get(nodeConfigurationName);
	}

	private static void testConn(String nodeConfigurationName, NodeConfigManager.DistributionNode node, boolean throughTunnel,
			Properties connProps, ConnectionManager connectionManager) throws Exception {
		// The same connProps object is stored, not a copy, so later host and port changes made by
		// the caller also show up here.
		actualPropertiesMap.put(nodeConfigurationName, connProps);
		connectionManager.setParameters(connProps);

		nodeMap.put(nodeConfigurationName, node);
		throughTunnelMap.put(nodeConfigurationName, new Boolean(throughTunnel));
		connManagerMap.put(nodeConfigurationName, connectionManager);

		// Opening the connection is the actual test; failures surface from this call after all
		// maps have already been updated.
		connectionManager.getExistingConnection();
	}
}
