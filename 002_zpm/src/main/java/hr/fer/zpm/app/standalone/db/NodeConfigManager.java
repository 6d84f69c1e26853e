/*
 * Loads the node configuration XML and turns each node element into a DistributionNode holding its
 * database properties and tunnel list. The file path is set in the static initialiser from the
 * application path and can be replaced with setConfigFilename before init. init must run before
 * getNodes, which returns null until then. doc and nodes are static, so every caller shares the
 * last loaded configuration.
 */
package hr.fer.zpm.app.standalone.db;

import hr.fer.zpm.app.standalone.AppPropertyManager;
import hr.fer.zpm.common.ArrayMap;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.common.Named;
import hr.fer.zpm.xml.XMLServices;

import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NodeConfigManager {

	public static final String DEFAULT_NODE_CONFIG_FILE = "nodeConfig.xml";

	private static String configFilename = "";
  private static ArrayMap nodes; // ArrayMap<DistributionNode>
	private static Document doc;

	static {
		setConfigFilename(AppPropertyManager.getApplicationPath(DEFAULT_NODE_CONFIG_FILE));
	}

	protected NodeConfigManager() {
	}

	public static String getConfigFilename()	{
		return configFilename;
	}

	public static void setConfigFilename(String configFilename)	{
		NodeConfigManager.configFilename = configFilename;
	}

	public static ArrayMap getNodes()	{
		return nodes;
	}

	public static void init()	throws CustomException {
		doc = XMLServices.loadXMLDocument(getConfigFilename());
		nodes = createNodeList();
		// A file without any node element is an error, although nodes is already set to the empty
		// map.
		if (nodes.isEmpty()) {
			throw new CustomException(getConfigFilename() + " doesn't contain any node defined");
		}
	}

  public static ArrayMap createNodeList()	{
    NodeList list = doc.getElementsByTagName("node");
    ArrayMap nodes = new ArrayMap();
    for (int i=0; i < list.getLength(); i++) {
      Element element = (Element) list.item(i);
      nodes.add( createDistributionNode(element) );
    }
    return nodes;
  }

	public static DistributionNode createDistributionNode(Element element) {
		// A node needs name, description and databaseDefinition elements; a missing element or an
		// empty name throws NullPointerException, while an empty description becomes an empty
		// string.
		String name = element.getElementsByTagName("name").item(0).getChildNodes().item(0).getNodeValue();
		Node descriptionNode = element.getElementsByTagName("description").item(0).getFirstChild();
		String description = descriptionNode == null ? "" : descriptionNode.getNodeValue();
		Database database = createDatabase((Element) element.getElementsByTagName("databaseDefinition").item(0));
		// All tunnelDefinition descendants of this node are collected in document order.
		ArrayMap tunnels = createTunnels(element.getElementsByTagName("tunnelDefinition"));
		return new DistributionNode(name, description, database, tunnels);
	}

	/**
	 * Each direct child element becomes a property named by its tag and valued by its first
	 * child's value; text between elements is skipped, an empty element gives an empty string, and
	 * a repeated tag keeps the last value.
	 */
	public static Database createDatabase(Element element) {
		Properties properties = new Properties();
		NodeList list = element.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node subNode = list.item(i);
			if (subNode.getNodeType() == Node.ELEMENT_NODE) {
				Node valueNode = subNode.getFirstChild();
				properties.put(subNode.getNodeName(), valueNode == null ? "" : valueNode.getNodeValue());
			}
		}
		return new Database(properties);
	}

  public static ArrayMap createTunnels(NodeList list) {
    ArrayMap tunnels = new ArrayMap();
    for (int i = 0; i < list.getLength(); i++) {
      Element tunnelNode = (Element) list.item(i);
			Element tunnelNameElement = (Element) tunnelNode.getElementsByTagName("tunnelName").item(0);
			String sshPortForwardingAttribute = tunnelNameElement.getAttribute("sshPortForwarding");
			boolean useSshPortForwarding = false;
			// Only the exact attribute value yes turns forwarding on; any other value or a missing
			// attribute leaves it off.
			if (sshPortForwardingAttribute.equals("yes")) {
				useSshPortForwarding = true;
			}
			String tunnelName = tunnelNameElement.getChildNodes().item(0).getNodeValue();
      // Ports stay strings; AppConnectionController parses them with Integer.valueOf only on the
      // SSH path.
      String localPort = tunnelNode.getElementsByTagName("localPort").item(0).getChildNodes().item(0).getNodeValue();
      String remoteHost = tunnelNode.getElementsByTagName("remoteHost").item(0).getChildNodes().item(0).getNodeValue();
      String remotePort = tunnelNode.getElementsByTagName("remotePort").item(0).getChildNodes().item(0).getNodeValue();
      tunnels.add(new Tunnel(tunnelName, localPort, remoteHost, remotePort, useSshPortForwarding));
    }
    return tunnels;
  }


	public static class DistributionNode implements Named {
		private String name;
		private String description;
		private Database database;
		private ArrayMap tunnels;

		public DistributionNode(String name, String description, Database database, ArrayMap tunnels) {
			this.name = name;
			this.description = description;
			this.database = database;
			this.tunnels = tunnels;
		}

		public String getName() {
			return this.name;
		}

		public String getDescription() {
			return this.description;
		}

		public Database getDatabase() {
			return this.database;
		}

		public ArrayMap getTunnels() {
			return this.tunnels;
		}
	}

	/**
	 * Keeps the Properties object itself without copying, so changes made through getProps, such
	 * as the PAM adjustment, alter the node for later users.
	 */
	public static class Database {
		private Properties props;

		public Database(Properties props) {
			this.props = props;
		}

		public Properties getProps() {
			return props;
		}
	}

	public static class Tunnel implements Named  {
		private String tunnelName;
		private String localPort;
		private String remoteHost;
		private String remotePort;
		private boolean useSshPortForwarding;

		public Tunnel(String tunnelName, String localPort, String remoteHost, String remotePort, boolean useSshPortForwarding) {
			this.tunnelName = tunnelName;
			this.localPort = localPort;
			this.remoteHost = remoteHost;
			this.remotePort = remotePort;
			this.useSshPortForwarding = useSshPortForwarding;
		}

		/**
		 * The Named key is the tunnel name, which AppConnectionController matches against db and
		 * dbpam.
		 */
		public String getName() {
			return this.getTunnelName();
		}
		public String getTunnelName() {
			return this.tunnelName;
		}

		public String getLocalPort() {
			return this.localPort;
		}

		public String getRemoteHost() {
			return this.remoteHost;
		}

		public String getRemotePort() {
			return this.remotePort;
		}
	
		public boolean isUsingSshPortForwarding() {
			return this.useSshPortForwarding;
		}
}

}
