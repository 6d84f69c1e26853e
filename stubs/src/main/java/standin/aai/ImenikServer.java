/*
 * Stand-in for the identity directory web services that 009_aai (isvu.util.aai) talks to: the
 * AOSI service of an institution's directory (LDAP entries carried as <ldap><entry dn>... XML)
 * and the two services that locate it, FWS and the AOSI proxy. One HTTP server on localhost
 * answers all three from a small directory kept in memory:
 *   /AOSI       rpc/encoded SOAP of isvu.util.aai.ws: ldapBind, ldapSearch, userSearch, ldapList,
 *               ldapAdd/Delete/ModifyAttribute, userAdd/Delete/ModifyAttribute, ldapAddUser,
 *               ldapAddUserLE, ldapUserExists, ldapDeleteUser
 *   /FWS        rpc/encoded SOAP of isvu.util.aai.fws: HLSID, HLSRealm
 *   /aosiproxy  the SOAP of the hr.srce.cp.aosiproxy.aosifws stand-in: HLSID, HLSRealm
 * The locators answer every known institution with this server's /AOSI. Arguments are read by
 * position as the client sends them: user, Base64 password, base (dc=x,dc=hr), then filter or
 * request XML; replies go into the reply parameters the client reads. Administrators (role 2 in
 * ldapBind) may use every operation; others only search and change their own entry.
 * Manual run (port 18090 by default, the address the client settings default to):
 *   java -cp <classpath> standin.aai.ImenikServer [port]
 */
package standin.aai;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class ImenikServer {

	public static final int DEFAULT_PORT = 18090;
	/** Administrator of every seeded directory. */
	public static final String ADMIN_UID = "u100";
	public static final String ADMIN_LOZINKA = "lozinka100";

	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** realm (first dc) -> dn (lower case) -> attribute -> values */
	private final Map<String, Map<String, Map<String, List<String>>>> imenici = new TreeMap<>();
	/** institution code -> realm */
	private final Map<Integer, String> sifre = new TreeMap<>();
	private final Set<String> administratori = new HashSet<>();
	private final HttpServer server;

	/** Starts serving on localhost with the seeded directories; port 0 takes a free port. */
	public ImenikServer(int port) throws IOException {
		ustanova("inter1", "Ustanova Inter1", 36, 99991);
		ustanova("srce", "Ustanova Srce", 6);
		osoba("inter1", "mperic", "Marko", "Perić", "student", "10000000011", "JMBAG: 0036400001", "LOCAL_NO: 1001");
		osoba("inter1", "mpericic", "Maja", "Peričić", "student", "10000000022", "JMBAG: 0036400002", "LOCAL_NO: 1002");
		osoba("inter1", "ihorvat", "Ivana", "Horvat", "djelatnik", "10000000033", "LOCAL_NO: 1003");
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/AOSI", e -> odgovori(e, "urn:AOSI", true));
		server.createContext("/FWS", e -> odgovori(e, "urn:FWS", true));
		server.createContext("/aosiproxy", e -> odgovori(e, "urn:cpaosifws", false));
		server.start();
	}

	public String getUrl() {
		return "http://localhost:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		ImenikServer s = new ImenikServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
		System.out.println("AAI imenik: " + s.getUrl() + "/AOSI, /FWS, /aosiproxy; administrator "
				+ ADMIN_UID + "/" + ADMIN_LOZINKA);
	}

	// ---- the directory ----

	private void ustanova(String realm, String naziv, Integer... kodovi) {
		Map<String, List<String>> admin = unos(realm, ADMIN_UID, "Ana", "Anić", "djelatnik", "10000000000");
		admin.put("o", lista(naziv));
		admin.put("userPassword", lista(ADMIN_LOZINKA));
		imenici.put(realm, new TreeMap<>());
		imenici.get(realm).put(dn(realm, ADMIN_UID), admin);
		administratori.add(realm + "/" + ADMIN_UID);
		for (Integer k : kodovi) {
			sifre.put(k, realm);
		}
	}

	private void osoba(String realm, String uid, String ime, String prezime, String povezanost, String oib,
			String... brojevi) {
		Map<String, List<String>> u = unos(realm, uid, ime, prezime, povezanost, oib);
		u.put("o", imenici.get(realm).get(dn(realm, ADMIN_UID)).get("o"));
		u.put("hrEduPersonUniqueNumber", lista(brojevi));
		u.put("userPassword", lista(uid + "123"));
		imenici.get(realm).put(dn(realm, uid), u);
	}

	private static Map<String, List<String>> unos(String realm, String uid, String ime, String prezime, String povezanost,
			String oib) {
		Map<String, List<String>> u = new LinkedHashMap<>();
		u.put("objectClass", lista("person", "organizationalPerson", "inetOrgPerson", "hrEduPerson"));
		u.put("uid", lista(uid));
		u.put("givenName", lista(ime));
		u.put("sn", lista(prezime));
		u.put("cn", lista(ime + " " + prezime));
		u.put("hrEduPersonOIB", lista(oib));
		u.put("hrEduPersonUniqueID", lista(uid + "@" + realm + ".hr"));
		u.put("mail", lista(uid + "@" + realm + ".example"));
		u.put("l", lista("Zagreb"));
		u.put("postalCode", lista("10000"));
		u.put("postalAddress", lista("Ulica 1, 10000 Zagreb"));
		u.put("hrEduPersonPrimaryAffiliation", lista(povezanost));
		u.put("hrEduPersonAffiliation", lista(povezanost));
		u.put("hrEduPersonExpireDate", lista("NONE"));
		u.put("hrEduPersonHomeOrg", lista(realm + ".hr"));
		return u;
	}

	private static List<String> lista(String... v) {
		return new ArrayList<>(List.of(v));
	}

	private static String dn(String realm, String uid) {
		return ("uid=" + uid + ",dc=" + realm + ",dc=hr").toLowerCase(Locale.ROOT);
	}

	/** "dc=inter1,dc=hr" -> "inter1"; a realm "inter1.hr" -> "inter1" */
	private static String realm(String s) {
		if (s == null) {
			return "";
		}
		String r = s.toLowerCase(Locale.ROOT).trim();
		if (r.startsWith("dc=")) {
			r = r.substring(3, r.contains(",") ? r.indexOf(',') : r.length());
		}
		return r.endsWith(".hr") ? r.substring(0, r.length() - 3) : r;
	}

	// ---- HTTP and SOAP ----

	private synchronized void odgovori(HttpExchange e, String ns, boolean rpc) throws IOException {
		String odgovor;
		int http = HttpURLConnection.HTTP_OK;
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(e.getRequestBody().readAllBytes()));
			List<Element> tijelo = djeca(djeca(d.getDocumentElement()).stream()
					.filter(n -> "Body".equals(n.getLocalName())).findFirst().orElseThrow());
			Element op = tijelo.get(0);
			List<String> arg = new ArrayList<>();
			for (Element a : djeca(op)) {
				// rpc/encoded may send a value as a multiRef beside the operation: <a href="#id0"/>
				String href = a.getAttribute("href");
				Element v = href.isEmpty() ? a : tijelo.stream().filter(m -> href.equals("#" + m.getAttribute("id")))
						.findFirst().orElseThrow();
				arg.add("true".equals(v.getAttributeNS(XSI, "nil")) ? null : v.getTextContent());
			}
			Map<String, Object> izlaz = new LinkedHashMap<>();
			String ime = op.getLocalName();
			if (ns.equals("urn:AOSI")) {
				aosi(ime, arg, izlaz);
			} else {
				lokator(ime, arg.isEmpty() ? null : arg.get(0), izlaz, rpc);
			}
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, Object> p : izlaz.entrySet()) {
				Object v = p.getValue();
				String tip = v instanceof Integer ? "xsd:int" : v instanceof byte[] ? "xsd:base64Binary" : "xsd:string";
				String tekst = v instanceof byte[] ? Base64.getEncoder().encodeToString((byte[]) v) : xml(String.valueOf(v));
				sb.append('<').append(p.getKey()).append(rpc ? " xsi:type=\"" + tip + "\">" : ">").append(tekst)
						.append("</").append(p.getKey()).append('>');
			}
			odgovor = "<ns1:" + ime + "Response xmlns:ns1=\"" + ns + "\""
					+ (rpc ? " soapenv:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" : ">")
					+ sb + "</ns1:" + ime + "Response>";
		} catch (Exception ex) {
			http = HttpURLConnection.HTTP_INTERNAL_ERROR;
			odgovor = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + xml(String.valueOf(ex.getMessage()))
					+ "</faultstring></soapenv:Fault>";
		}
		byte[] b = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope"
				+ " xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
				+ " xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"" + XSI + "\"><soapenv:Body>"
				+ odgovor + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		e.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		e.sendResponseHeaders(http, b.length);
		try (OutputStream out = e.getResponseBody()) {
			out.write(b);
		}
	}

	/** FWS and proxy: the AOSI address of an institution given by code or realm. */
	private void lokator(String op, String arg, Map<String, Object> izlaz, boolean bajtovi) {
		if (!"HLSID".equals(op) && !"HLSRealm".equals(op)) {
			throw new IllegalArgumentException("Nepoznata operacija: " + op);
		}
		String realm = "HLSID".equals(op) ? sifre.get(Integer.valueOf(arg.trim())) : realm(arg);
		boolean postoji = realm != null && imenici.containsKey(realm);
		String[][] polja = {
				{"wsdl", postoji ? getUrl() + "/AOSI?wsdl" : ""},
				{"aosi_service", postoji ? getUrl() + "/AOSI" : ""},
				{"aosi_status", postoji ? "1" : "0"},
				{"base_dn", postoji ? "dc=" + realm + ",dc=hr" : ""},
				{"code", postoji ? "0" : "1"},
				{"error", postoji ? "" : "Ustanova nije poznata: " + arg},
				{"last_checked", postoji ? "20260101000000" : ""},
				{"realm", postoji ? realm + ".hr" : ""}};
		for (String[] p : polja) {
			if ("HLSRealm".equals(op) && p[0].equals("realm")) {
				continue;
			}
			boolean broj = p[0].equals("code") || p[0].equals("aosi_status");
			izlaz.put(p[0], broj ? Integer.valueOf(p[1]) : bajtovi ? p[1].getBytes(StandardCharsets.UTF_8) : p[1]);
		}
	}

	// ---- AOSI ----

	private void aosi(String op, List<String> a, Map<String, Object> izlaz) throws Exception {
		String realm = realm(a.get(2));
		Map<String, Map<String, List<String>>> imenik = imenici.get(realm);
		int uloga = imenik == null ? -1 : prijava(realm, a.get(0), a.get(1));
		String greska = imenik == null ? "No such object: " + a.get(2) : uloga < 0 ? "Invalid credentials" : null;
		int status = imenik == null ? 32 : uloga < 0 ? 49 : 0;
		boolean admin = uloga > 0;
		if (status == 0 && !admin && op.startsWith("ldap") && !op.equals("ldapBind")) {
			status = 50;
			greska = "Insufficient access";
		}
		byte[] podaci = new byte[0];
		if (status == 0) {
			switch (op) {
			case "ldapBind":
				break;
			case "ldapSearch":
			case "userSearch":
				podaci = ldap(op, imenik, pronadji(imenik, a.get(3)), 0, Integer.MAX_VALUE);
				break;
			case "ldapList":
				List<String> dnovi = pronadji(imenik, a.get(3));
				int od = Integer.parseInt(a.get(5).trim());
				int koliko = Integer.parseInt(a.get(6).trim());
				podaci = ldap(op, imenik, dnovi, od, koliko);
				izlaz.put("status", 0);
				izlaz.put("totalCount", dnovi.size());
				izlaz.put("userList", new byte[0]);
				izlaz.put("processedCount", Math.max(0, Math.min(koliko, dnovi.size() - od)));
				izlaz.put("cookies", podaci);
				izlaz.put("code", 0);
				return;
			case "ldapAddAttribute":
			case "ldapDeleteAttribute":
			case "ldapModifyAttribute":
			case "userAddAttribute":
			case "userDeleteAttribute":
			case "userModifyAttribute":
			case "ldapAddUser":
			case "ldapAddUserLE":
			case "ldapUserExists":
			case "ldapDeleteUser":
				podaci = izmjena(op, imenik, admin ? null : dn(realm, a.get(0)), a.get(3));
				break;
			default:
				throw new IllegalArgumentException("Operaciju " + op + " zamjenski imenik ne podržava.");
			}
		}
		izlaz.put("status", status);
		byte[] tekst = (greska == null ? "OK" : greska).getBytes(StandardCharsets.UTF_8);
		if (op.equals("ldapList")) {
			izlaz.put("totalCount", 0);
			izlaz.put("userList", tekst);
			izlaz.put("processedCount", 0);
			izlaz.put("cookies", tekst);
			izlaz.put("code", status);
		} else if (op.equals("ldapBind")) {
			izlaz.put("result", tekst);
			izlaz.put("code", admin ? 2 : 0);
		} else {
			izlaz.put("result", tekst);
			// the client reads the reply of userAddAttribute, as of the searches, as "message"
			izlaz.put(op.endsWith("Search") || op.equals("userAddAttribute") ? "message" : "code",
					status == 0 ? podaci : tekst);
		}
	}

	/** @return role: 2 administrator, 0 user, -1 wrong user or password */
	private int prijava(String realm, String uid, String base64Lozinka) throws Exception {
		Map<String, List<String>> u = imenici.get(realm).get(dn(realm, uid == null ? "" : uid));
		if (u == null || base64Lozinka == null || !u.containsKey("userPassword")) {
			return -1;
		}
		String lozinka = new String(Base64.getMimeDecoder().decode(base64Lozinka), StandardCharsets.UTF_8);
		String sha = "{SHA}" + Base64.getEncoder().encodeToString(
				MessageDigest.getInstance("SHA-1").digest(lozinka.getBytes(StandardCharsets.UTF_8)));
		String zapisana = u.get("userPassword").get(0);
		if (!zapisana.equals(lozinka) && !zapisana.equals(sha)) {
			return -1;
		}
		return administratori.contains(realm + "/" + uid) ? 2 : 0;
	}

	private static byte[] ldap(String action, Map<String, Map<String, List<String>>> imenik, List<String> dnovi, int od,
			int koliko) {
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ldap action=\"" + action + "\">");
		for (int i = Math.max(od, 0); i < dnovi.size() && i - od < koliko; i++) {
			sb.append("<entry num=\"").append(i).append("\" dn=\"").append(xml(dnovi.get(i))).append("\">");
			for (Map.Entry<String, List<String>> at : imenik.get(dnovi.get(i)).entrySet()) {
				sb.append("<attribute ldapname=\"").append(at.getKey()).append("\">");
				for (String v : at.getValue()) {
					sb.append("<value>").append(xml(v)).append("</value>");
				}
				sb.append("</attribute>");
			}
			sb.append("</entry>");
		}
		return sb.append("</ldap>").toString().getBytes(StandardCharsets.UTF_8);
	}

	private static List<String> pronadji(Map<String, Map<String, List<String>>> imenik, String filter) {
		List<String> dnovi = new ArrayList<>();
		for (Map.Entry<String, Map<String, List<String>>> u : imenik.entrySet()) {
			int[] pozicija = {0};
			if (odgovara(filter.trim(), pozicija, u.getValue())) {
				dnovi.add(u.getKey());
			}
		}
		return dnovi;
	}

	/** LDAP filter: (&...), (|...), (!...), (attr=value) with * wildcards, (attr=*). */
	private static boolean odgovara(String f, int[] i, Map<String, List<String>> unos) {
		i[0]++; // '('
		char c = f.charAt(i[0]);
		boolean rez;
		if (c == '&' || c == '|' || c == '!') {
			i[0]++;
			rez = c == '&';
			while (f.charAt(i[0]) == '(') {
				boolean r = odgovara(f, i, unos);
				rez = c == '&' ? rez && r : c == '|' ? rez || r : !r;
			}
		} else {
			int kraj = f.indexOf(')', i[0]);
			String uvjet = f.substring(i[0], kraj);
			i[0] = kraj;
			// Only equality, presence and substring items are read here, while RFC 4515 filters,
			// which an LDAP directory evaluates, also have the ~=, >= and <= items: "(sn>=P)"
			// gives the attribute "sn>", so it matches no entry instead of comparing by order.
			int jednako = uvjet.indexOf('=');
			String atribut = uvjet.substring(0, jednako);
			// '*' is a wildcard; \xx escapes (RFC 4515, e.g. \28 for '(') stand for the character
			StringBuilder izraz = new StringBuilder();
			String[] dijelovi = uvjet.substring(jednako + 1).split("\\*", -1);
			for (int k = 0; k < dijelovi.length; k++) {
				izraz.append(k > 0 ? ".*" : "").append(Pattern.quote(Pattern.compile("\\\\([0-9a-fA-F]{2})").matcher(dijelovi[k])
						.replaceAll(m -> Matcher.quoteReplacement(String.valueOf((char) Integer.parseInt(m.group(1), 16))))));
			}
			Pattern p = Pattern.compile(izraz.toString(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
			rez = false;
			for (Map.Entry<String, List<String>> at : unos.entrySet()) {
				if (at.getKey().equalsIgnoreCase(atribut)) {
					rez = at.getValue().stream().anyMatch(v -> p.matcher(v).matches());
				}
			}
		}
		i[0]++; // ')'
		return rez;
	}

	/**
	 * Applies the entries of a request XML and answers per entry with its status.
	 * @param samoDn for a user who is not an administrator: the only dn that may be changed
	 */
	private static byte[] izmjena(String op, Map<String, Map<String, List<String>>> imenik, String samoDn, String zahtjev)
			throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
		f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		Document d = f.newDocumentBuilder().parse(new ByteArrayInputStream(zahtjev.getBytes(StandardCharsets.UTF_8)));
		StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ldap action=\"" + op + "\">");
		for (Element entry : djeca(d.getDocumentElement())) {
			String dn = entry.getAttribute("dn").toLowerCase(Locale.ROOT);
			Map<String, List<String>> unos = imenik.get(dn);
			Map<String, List<String>> atributi = new LinkedHashMap<>();
			for (Element at : djeca(entry)) {
				List<String> v = new ArrayList<>();
				for (Element value : djeca(at)) {
					if (!value.getTextContent().isEmpty()) {
						v.add(value.getTextContent());
					}
				}
				atributi.computeIfAbsent(at.getAttribute("ldapname"), k -> new ArrayList<>()).addAll(v);
			}
			int kod = 0;
			if (samoDn != null && !samoDn.equals(dn)) {
				kod = 50;
			} else if (op.equals("ldapAddUserLE") || op.equals("ldapAddUser")) {
				if (unos != null && op.equals("ldapAddUser")) {
					kod = 68;
				} else if (unos == null) {
					unos = new LinkedHashMap<>();
					unos.put("objectClass", lista("person", "organizationalPerson", "inetOrgPerson", "hrEduPerson"));
					imenik.put(dn, unos);
				}
			} else if (unos == null) {
				kod = 32;
			} else if (op.equals("ldapDeleteUser")) {
				imenik.remove(dn);
			}
			if (kod == 0 && unos != null && !op.equals("ldapDeleteUser") && !op.equals("ldapUserExists")) {
				for (Map.Entry<String, List<String>> at : atributi.entrySet()) {
					List<String> stare = unos.computeIfAbsent(at.getKey(), k -> new ArrayList<>());
					if (op.contains("Delete")) {
						if (at.getValue().isEmpty()) {
							stare.clear();
						}
						stare.removeAll(at.getValue());
					} else if (op.contains("Modify")) {
						stare.clear();
						stare.addAll(at.getValue());
					} else {
						at.getValue().stream().filter(v -> !stare.contains(v)).forEach(stare::add);
					}
					if (stare.isEmpty()) {
						unos.remove(at.getKey());
					}
				}
			}
			sb.append("<entry dn=\"").append(xml(entry.getAttribute("dn"))).append("\"><status code=\"").append(kod)
					.append("\">").append(kod == 0 ? "OK" : kod == 32 ? "No such object" : kod == 68 ? "Already exists"
							: "Insufficient access").append("</status></entry>");
		}
		return sb.append("</ldap>").toString().getBytes(StandardCharsets.UTF_8);
	}

	private static List<Element> djeca(Node roditelj) {
		List<Element> l = new ArrayList<>();
		for (Node n = roditelj.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				l.add((Element) n);
			}
		}
		return l;
	}

	private static String xml(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
