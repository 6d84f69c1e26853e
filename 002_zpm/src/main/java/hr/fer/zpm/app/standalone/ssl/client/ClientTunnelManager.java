/*
 * Sets up the JVM for SSL client tunnels and keeps a static registry of the local tunnel entrances
 * that forward to remote hosts. init registers the JSSE provider when it is missing, points the
 * trust store at a local file when none is configured, and sets the enabled flag; createTunnel
 * does not check that flag itself. createTunnel opens one TunnelEntrance per node and tunnel name
 * and records it under the plain concatenation of both names. For example, node "n1" and tunnel
 * "db" give the key "n1db", and every lookup here uses the same key. All state is static and
 * shared by every caller in the process.
 */
package hr.fer.zpm.app.standalone.ssl.client;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.app.standalone.db.NodeConfigManager;
import hr.fer.zpm.app.standalone.ssl.TunnelEntrance;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.PropertyManager;

import java.io.File;
import java.io.IOException;
import java.security.Provider;
import java.security.Security;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ClientTunnelManager {
	/**
	 * File name resolved against the application directory by
	 * AppPropertyManager.getApplicationPath when no trust store is configured.
	 */
	private final static String KEYSTORE = "client_cacerts";
	
	private static Properties tunnelProps = new Properties();
	/**
	 * Maps nodeName + tunnelName to the port the entrance actually listens on, stored as a String.
	 */
	private static Map tunnelMap = new HashMap();
	/**
	 * Same keys as tunnelMap, but each key maps to the running TunnelEntrance object.
	 */
	private static Map tunnelRefMap = new HashMap();
	
	/**
	 * Becomes true only after init has passed both the provider and the trust store steps.
	 */
	private static boolean tunnelEnabled = false;
	
	protected ClientTunnelManager() {
		
	}
	
	public static void init() throws CustomException {
		// Provjeri da li je ucitan JSSE provider
	    if (Security.getProvider("SunJSSE") == null) {
	    	try {
				// The provider is loaded by name, so the class is needed only at runtime. Any
				// failure to load or instantiate it becomes a CustomException with the cause
				// chained.
				Class clsFactory = Class.forName("com.sun.net.ssl.internal.ssl.Provider");

				if (clsFactory != null) {
	                Security.addProvider((Provider) clsFactory.newInstance());
				}
			} catch (Exception e) {
				CustomException ce = new CustomException(
						"Could not instantiate JSSE provider");
				ce.setNextException(e);
				throw ce;
			}
	    } 
	    
	    // Only an empty trust store property triggers the fallback; a path that is already set is
	    // left untouched.
	    if (PropertyManager.getSystemProperty("javax.net.ssl.trustStore").equals("")) {
			// Ako trustStore nije postavljen, postavi ga na lokalnu datoteku
	    	String filename = AppPropertyManager.getApplicationPath(KEYSTORE);
	    	File keystore = new File(filename);
			// If the file is missing or unreadable, init throws here and tunnelEnabled stays
			// false.
			if ( (keystore != null) && (keystore.exists()) && (keystore.canRead())) {					 
				PropertyManager.setSystemProperty(
					"javax.net.ssl.trustStore", filename);
			} else {
				throw new CustomException("Could not find trust store " + filename);
			} 
		} 
	    
	    tunnelEnabled = true;
	} 
	
	public static boolean isTunnelEnabled() {
		return tunnelEnabled;
	}
	
	public static void createTunnel(String nodeName, NodeConfigManager.Tunnel tunnelDef) 
			throws CustomException {
		// A second call for the same node and tunnel returns without opening another listener.
		if (isTunnelCreated(nodeName, tunnelDef.getTunnelName())) {
			return; // Ako je vec napravljen ne pravi ponovo
		} 
		
		try {
			// Ports arrive as strings and are parsed here; a non-numeric value throws
			// NumberFormatException, which this method does not catch.
			TunnelEntrance tunnel = new TunnelEntrance(
					new Integer(tunnelDef.getLocalPort()).intValue(),
					tunnelDef.getRemoteHost(),
					new Integer(tunnelDef.getRemotePort()).intValue(),
					"", "", null);
			tunnel.startListeningInThread(1);
			// Dohvati lokalni port jer je potencijalno drukciji nego predlozeni
			String actualLocalPort = String.valueOf(tunnel.getLocalPort());
			
			// Entries are added only after listening has started. A failed start therefore leaves
			// no entry, and a later call will try again.
			tunnelMap.put(nodeName + tunnelDef.getTunnelName(), actualLocalPort);
			tunnelRefMap.put(nodeName + tunnelDef.getTunnelName(), tunnel);
		} catch (IOException ex) {
			// The IOException is replaced by a user-facing message and is not attached to it.
			CustomException ce = 
				new CustomException(
						"Nije mogu\u0107e otvoriti pristupni tunel.\n" 
						+ "Provjerite podatke s kojima se prijavljujete u sustav.");
			throw ce;
		}	
	} 
	
	//Metoda pokusava spojiti se na tunel, da vidi da li radi.
	public static void testTunnel(String nodeName, NodeConfigManager.Tunnel tunnelDef) 
	throws CustomException {
		// If the tunnel is already registered, no test connection is made.
		if (isTunnelCreated(nodeName, tunnelDef.getTunnelName())) {
			return; // Ako je vec napravljen ne pravi ponovo
		} 
		
		try {
			TunnelEntrance tunnel = new TunnelEntrance(
					new Integer(tunnelDef.getLocalPort()).intValue(),
					tunnelDef.getRemoteHost(),
					new Integer(tunnelDef.getRemotePort()).intValue(),
					"", "", null);
			// The tested entrance is never stored, so a successful test leaves the registry
			// unchanged.
			tunnel.testExitSocket();
		} catch (IOException ex) {
			CustomException ce = 
				new CustomException(
						"Nije mogu\u0107e otvoriti pristupni tunel.\n" 
						+ "Provjerite podatke s kojima se prijavljujete u sustav.");
			throw ce;
		}	
	} 

	public static Map getTunnelMap() {
		// Returns the live static map, so changes made by callers affect every later lookup.
		return tunnelMap;
	} 
	
	public static String getLocalPort(String nodeName, String tunnelName) {
		return (String) tunnelMap.get(nodeName + tunnelName);
	}
	
	public static boolean isTunnelCreated(String nodeName, String tunnelName) {
		String lp = getLocalPort(nodeName, tunnelName);
		
		// A missing entry and an empty port string both count as not created.
		return ( (lp != null) && (!lp.equals("")) );
	} 

	public static TunnelEntrance getTunnel(String nodeName, String tunnelName) {
		// Returns null when no tunnel was registered under this node and tunnel name.
		return (TunnelEntrance) tunnelRefMap.get(nodeName + tunnelName);
	} 
	
}
