package isvu.util.aai.model;

import java.net.URL;

import org.apache.log4j.Logger;

/**
 * Razred koji predstavlja pomoćni model entiteta organizacija. 
 */
public class OrganizacijskaJedinica {

	/** Logger. */
	private static Logger logger = Logger.getLogger(OrganizacijskaJedinica.class);
	
	/** Naziv. */
	private String naziv;
	/** Adresa. */
	private String adresa;
	/** Email. */
	private String email;
	/** URL. */
	private URL url;
	/** Mjesto. */
	private Mjesto mjesto;
	/** Vrsta organizacijske jedinice. */
	private VrstaOrganizacijskeJedinice vrstaOrgJed;
	/** DNS oznaka */
	private String dnsOznaka;
	
	/**
	 * Konstruktor, dostupan samo izvedenim razredima. 
	 * 
	 * @param adresa adresa
	 * @param email pošta
	 * @param mjesto mjesto
	 * @param naziv naziv
	 * @param url url
	 * @param vrOrgJed vrsta organizacijske jedinice
	 * @param dns DNS oznaka
	 */
	protected OrganizacijskaJedinica(
			String adresa, 
			String email, 
			Mjesto mjesto,
			String naziv,
			URL url,
			VrstaOrganizacijskeJedinice vrOrgJed,
			String dns
		) {		
		// All fields are stored as given, with no null or format checks; subclasses such as
		// AAIOrganizacijskaJedinica add their own validation.
		this.adresa = adresa;
		this.email = email;
		this.mjesto = mjesto;
		this.naziv = naziv;
		this.url = url;
		this.vrstaOrgJed = vrOrgJed;
		this.dnsOznaka = dns;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Only naziv and mjesto are printed; address, email, URL, type and DNS label are left out.
		StringBuffer sb = new StringBuffer();
		sb.append("OrgJed[");
		sb.append(getNaziv());
		sb.append("; ");
		sb.append(getMjesto());
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * Vraća instancu objekta.
	 * 
	 * @param adresa adresa
	 * @param email pošta
	 * @param mjesto mjesto
	 * @param naziv naziv
	 * @param url url
	 * @param jed vrsta jedinice
	 * @param dns DNS oznaka
	 * @return model organizacije
	 */
	public static OrganizacijskaJedinica getInstance
		(
			String adresa, 
			String email, 
			Mjesto mjesto,
			String naziv,
			URL url,
			VrstaOrganizacijskeJedinice jed,
			String dns
		) {		
		// Builds a plain unit with no dc; the AAI variant has its own getInstance overloads.
		return new OrganizacijskaJedinica(adresa, email, mjesto, naziv, 
				url, jed, dns);
	}
	
	/**
	 * @return adresa
	 */
	public String getAdresa() {
		return adresa;
	}
	
	/**
	 * @return email
	 */
	public String getEmail() {
		return email;
	}
	
	/**
	 * @return mjesto
	 */
	public Mjesto getMjesto() {
		return mjesto;
	}
	
	/**
	 * @return naziv
	 */
	public String getNaziv() {
		return naziv;
	}

	/**
	 * @return URL
	 */
	public URL getUrl() {
		return url;
	}
	
	/**
	 * @return vrstaOrgJed
	 */
	public VrstaOrganizacijskeJedinice getVrstaOrgJed() {
		return vrstaOrgJed;
	}
	
	/**
	 * @return DNS oznaka
	 */
	public String getDnsOznaka() {
		return dnsOznaka;
	}
	
	/**
	 * @param dnsOznaka DNS oznaka
	 */
	public void setDnsOznaka(String dnsOznaka) {
		// One of only two mutable fields here; the others are fixed at construction.
		this.dnsOznaka = dnsOznaka;
	}
	
	/**
	 * @param naziv naziv jedinice
	 */
	public void setNaziv(String naziv) {
		this.naziv = naziv;
	}
}
