/*
 * Serializable JAXB root element holding a person's names, identifiers, organisational unit,
 * passwords, email, status, country code and role, which the REST client marshals into request
 * XML. Each property is bound through its public getter and setter pair; the static user-type
 * constants are not part of the XML. A main method prints sample XML built from fixed test values.
 */
package isvu.util.service;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * With no name given, the root element name is derived from the class name, giving "adUser".
 */
@XmlRootElement
public class AdUser implements Serializable {

	/**
	 * A fixed value keeps Java serialization from computing a new one whenever the class is
	 * recompiled.
	 */
	private static final long serialVersionUID = -8692405859417022701L;

	
	/**
	 * Konstante tipa korisnika
	 * 
	 */
	public static final String AZVO_NOVI_WEB_KORISNIK = "AZVO_NOVI_WEB_KORISNIK";
	/**
	 * User-type codes whose values equal their names; nothing in this class reads them.
	 */
	public static final String AZVO_NOVI_STANDALONE_KORISNIK = "AZVO_NOVI_STANDALONE_KORISNIK";
	public static final String AZVO_WEB_KORISNIK_POSTAJE_STANDALONE = "AZVO_WEB_KORISNIK_POSTAJE_STANDALONE";
	public static final String AZVO_STANDALONE_KORISNIK_POSTAJE_WEB = "AZVO_STANDALONE_KORISNIK_POSTAJE_WEB";
	public static final String AZVO_RECEZENT = "AZVO_RECEZENT";
	public static final String AZVO_IZVJESTITELJ = "AZVO_IZVJESTITELJ";
	public static final String AZVO_KOORDINATOR_VISOKO_UCILISTE = "AZVO_KOORDINATOR_VISOKO_UCILISTE";
	public static final String AZVO_AUDITOR = "AZVO_AUDITOR";
	public static final String AZVO_AUDIT_KOORDINATOR_VISOKO_UCILISTE = "AZVO_AUDIT_KOORDINATOR_VISOKO_UCILISTE";

	/**
	 * Each field maps to an XML element through its getter and setter pair; fields left null are
	 * left out of the output.
	 */
	protected String ime;
	protected String prezime;
	protected Integer sifOrgJedSPravomIzmjene;
	protected String nazivOrgJedSPravomIzmjene;
	protected String password;
	protected String login;
	protected String jmbg;
	protected String oznakaOsobe;
	protected String newPassword;
	protected String email;
	protected String status;
	protected String oznDrzava;
	protected String uloga;

	/**
	 * JAXB needs this no-argument constructor to create instances when reading XML.
	 */
	public AdUser() {
	}

	/**
	 * Sets eight fields; newPassword, email, status, oznDrzava and uloga stay null. Note the
	 * order: oznakaOsobe comes before login.
	 */
	public AdUser(String ime, String prezime, String oznakaOsobe, String login, String jmbg, Integer sifOrgJedSPravomIzmjene,
			String nazivOrgJedSPravomIzmjene, String password) {
		this.ime = ime;
		this.prezime = prezime;
		this.oznakaOsobe = oznakaOsobe;
		this.sifOrgJedSPravomIzmjene = sifOrgJedSPravomIzmjene;
		this.nazivOrgJedSPravomIzmjene = nazivOrgJedSPravomIzmjene;
		this.password = password;
		this.login = login;
		this.jmbg = jmbg;
	}

	protected void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
	}

	protected void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
	}

	public String getIme() {
		return ime;
	}

	public void setIme(String ime) {
		this.ime = ime;
	}

	public String getPrezime() {
		return prezime;
	}

	public void setPrezime(String prezime) {
		this.prezime = prezime;
	}

	public Integer getSifOrgJedSPravomIzmjene() {
		return sifOrgJedSPravomIzmjene;
	}

	public void setSifOrgJedSPravomIzmjene(Integer sifOrgJedSPravomIzmjene) {
		this.sifOrgJedSPravomIzmjene = sifOrgJedSPravomIzmjene;
	}

	public String getNazivOrgJedSPravomIzmjene() {
		return nazivOrgJedSPravomIzmjene;
	}

	public void setNazivOrgJedSPravomIzmjene(String nazivOrgJedSPravomIzmjene) {
		this.nazivOrgJedSPravomIzmjene = nazivOrgJedSPravomIzmjene;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	@Override
	public String toString() {
		// Starts from login, or from empty text if it is null, then appends " [ime prezime]"; a
		// null name prints as "null", e.g. login "ana", ime "Ana", prezime null gives "ana [Ana
		// null]".
		StringBuffer buff = null;
		if (login != null) {
			buff = new StringBuffer(login);
		} else {
			buff = new StringBuffer();
		}
		buff.append(" [");
		buff.append(ime);
		buff.append(" ");
		buff.append(prezime);
		buff.append("]");
		return buff.toString();
	}

	public String getJmbg() {
		return jmbg;
	}

	public void setJmbg(String jmbg) {
		this.jmbg = jmbg;
	}

	public String getOznakaOsobe() {
		return oznakaOsobe;
	}

	public void setOznakaOsobe(String oznakaOsobe) {
		this.oznakaOsobe = oznakaOsobe;
	}

	public String getNewPassword() {
		return newPassword;
	}

	public String getEmail() {
		return email;
	}

	public String getStatus() {
		return status;
	}

	public String getOznDrzava() {
		return oznDrzava;
	}

	public String getUloga() {
		return uloga;
	}

	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setOznDrzava(String oznDrzava) {
		this.oznDrzava = oznDrzava;
	}

	public void setUloga(String uloga) {
		this.uloga = uloga;
	}

	/**
	 * POMOĆNA METODA ZA TESTIRANJE I IZRADU xmla
	 * 
	 * @param args
	 * @throws PropertyException
	 * @throws JAXBException
	 */

	public static void main(String[] args) throws PropertyException, JAXBException {
		// Fills all eight constructor fields, including a password, so the printed XML shows every
		// element that the constructor can set.
		AdUser user = new AdUser("Pero", "Perić", "PP123", "pperic", "0101990330000", new Integer(100466),
				"Testna organizacija", "<lozinka>");
		StringWriter sw = marshallObject(user);
		System.out.println(sw);
	}

	private static StringWriter marshallObject(Object object) throws JAXBException, PropertyException {
		// Takes the context from the object's runtime class, whereas the client's helper takes the
		// class as a separate argument.
		JAXBContext jaxbContext = JAXBContext.newInstance(object.getClass());
		Marshaller m = jaxbContext.createMarshaller();
		m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		StringWriter sw = new StringWriter();
		m.marshal(object, sw);
		return sw;
	}

}
