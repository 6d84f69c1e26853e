package isvu.util.aai.model;

import hr.fer.zpm.common.DoubleHashMap;

import isvu.util.aai.helpers.LdapHelper;
import isvu.util.aai.helpers.QbeAware;
import isvu.util.aai.helpers.QbeHelper;

import java.net.URL;

import org.apache.log4j.Logger;

/**
 * Razred koji predstavlja model organizacijske jedinice na AAI imeniku.
 */
public final class AAIOrganizacijskaJedinica extends OrganizacijskaJedinica implements QbeAware {

	/** Logger. */
	private static Logger logger = Logger.getLogger(AAIOrganizacijskaJedinica.class);
	
	/** Veza sa imenikom. */
	private static DoubleHashMap ldapNames = new DoubleHashMap(10);
	static {
		// Each entry maps a model field to its LDAP attribute plus a flag; three fields share
		// hrEduOrgUniqueNumber, so one attribute is reachable from several field names.
		ldapNames.put("naziv", "o", Boolean.TRUE);		
		ldapNames.put("dc", "dc", Boolean.TRUE);
		ldapNames.put("sifraMBUST", "hrEduOrgUniqueNumber", Boolean.TRUE);
		ldapNames.put("sifraMZOS", "hrEduOrgUniqueNumber", Boolean.TRUE);
		ldapNames.put("sifraRKDP", "hrEduOrgUniqueNumber", Boolean.TRUE);		
		ldapNames.put("adresa", "street", Boolean.FALSE);
	}
	private static LdapHelper ldapHelper = new LdapHelper();
	static {
		// Must stay after the ldapNames block: static initializers run in textual order, and init
		// would otherwise see an empty map.
		ldapHelper.init(ldapNames);
	}
	
	/** Šifra MBU-a. */
	private Integer sifraMBUST;
	/** Šifra MZOS-a. */
	private Integer sifraMZOS;
	/** Šifra RKDP-a. */
	private Integer sifraRKDP;
	/** Vrijednost polja <code>dc</code> na LDAP-u. */
	private String dc;
	/** Indikator kriptiranja lozinki pri izmjeni. */
	private Boolean kriptiranjeLozinkiPriIzmjeni;
	/** Da li postoji više ustanova na istom paru <code>ou</code> - <code>dc</code>. */
	private Boolean viseUstanovaNaImenik; 
	/** Pomoćni objekt za QBE. */
	private QbeHelper qbeHelper;
	
	/**
	 * Konstruktor. 
	 * 
	 * @param adresa
	 * @param email
	 * @param mjesto
	 * @param naziv
	 * @param url
	 * @param jed
	 * @param dc
	 * @param siframbust
	 * @param siframzos
	 * @param sifrarkdp
	 * @param dns
	 * @param kriptiranjeLozinkiPriIzmjeni indikator kriptiranja lozinki pri izmjeni
	 * @param viseUstanovaNaImenik da li ima više organizacija na imeniku sa istim <code>ou</code> i <code>dc</code>
	 * @throws IllegalArgumentException ako <code>dc</code> nije zadan
	 */
	private AAIOrganizacijskaJedinica
		(
			String adresa, 
			String email, 
			Mjesto mjesto,
			String naziv, 
			URL url,
			VrstaOrganizacijskeJedinice jed,
			String dc,
			Integer siframbust, 
			Integer siframzos,
			Integer sifrarkdp,
			String dns,
			Boolean kriptiranjeLozinkiPriIzmjeni,
			Boolean viseUstanovaNaImenik   
		) 
	throws IllegalArgumentException {
		// The superclass fields are set before dc is checked, but a blank dc still throws, so no
		// instance ever escapes with a null or empty dc.
		super(adresa, email, mjesto, naziv, url, jed, dns);
		// Ugovornice moraju imati property "dc" ...
		if ((dc == null) || ("".equals(dc)))
		{
			IllegalArgumentException e = new IllegalArgumentException("Objekt nije u potpunosti inicijaliziran: fali property "
					+ "[dc]."); 
			// The exception is logged only at debug level and then thrown, so callers still see it
			// when debug logging is off.
			if (logger.isDebugEnabled()) {
				logger.debug("Pogreška u konstruktoru", e);
			}
			throw e;
		}
		this.dc = dc;
		this.sifraMBUST = siframbust;
		this.sifraMZOS = siframzos;
		this.sifraRKDP = sifrarkdp;
		this.kriptiranjeLozinkiPriIzmjeni = kriptiranjeLozinkiPriIzmjeni;
		this.viseUstanovaNaImenik = viseUstanovaNaImenik; 
		
	}

	/**
	 * Vraća instancu objekta. Isto kao i  
	 * <code>getInstance(dc, naziv, mjesto, true, false)</code>.
	 * 
	 *@param dc
	 *@param naziv 
	 *@param mjesto 
	 *@return jedinica koja predstavlja instancu razreda koje je organizacija na AAI
	 */
	public static AAIOrganizacijskaJedinica getInstance(String dc, String naziv, Mjesto mjesto) {
		// Defaults are kriptiranjeLozinkiPriIzmjeni true and viseUstanovaNaImenik false; every
		// other optional field is null.
		return new AAIOrganizacijskaJedinica(null, null, mjesto, naziv, null, null, 
				dc, null, null, null, null, true, false);
	}
	
	/**
	 * Vraća instancu objekta.
	 * 
	 *@param dc
	 *@param naziv 
	 *@param mjesto 
	 *@return jedinica koja predstavlja instancu razreda koje je organizacija na AAI
	 */
	public static AAIOrganizacijskaJedinica getInstance(String dc, String naziv, Mjesto mjesto, Boolean kriptiranjeLozinkiPriIzmjeni, Boolean viseUstanovaNaImenik) {
		return new AAIOrganizacijskaJedinica(null, null, mjesto, naziv, null, null, 
				dc, null, null, null, null, kriptiranjeLozinkiPriIzmjeni, viseUstanovaNaImenik);
	}
	
	/**
	 * Vraća instancu objekta.
	 * 
	 * @param adresa adresa 
	 * @param email email adresa 
	 * @param mjesto mjesto 
	 * @param naziv naziv 
	 * @param url url 
	 * @param jed vrsta jedinice
	 * @param dc <code>dc</code> polje
	 * @param siframbust šifra MBU-a
	 * @param siframzos šifra MZOS-a
	 * @param sifrarkdp šifra RKDP-a
	 * @param dns dns oznaka 
	 * @param kriptiranjeLozinkiPriIzmjeni indikator kriptiranja lozinki pri izmjeni
	 * @param viseUstanovaNaImenik da li ima više organizacija na imeniku sa istim <code>ou</code> i <code>dc</code>
	 * @return model ustanove
	 */
	public static AAIOrganizacijskaJedinica getInstance
		(
			String adresa, 
			String email, 
			Mjesto mjesto,
			String naziv, 
			URL url,
			VrstaOrganizacijskeJedinice jed,
			String dc,
			Integer siframbust, 
			Integer siframzos,
			Integer sifrarkdp,
			String dns,
			Boolean kriptiranjeLozinkiPriIzmjeni,
			Boolean viseUstanovaNaImenik   
		) {
		return new AAIOrganizacijskaJedinica(adresa, email, mjesto, naziv, 
				url, jed, dc, siframbust, siframzos, sifrarkdp, dns,  
				kriptiranjeLozinkiPriIzmjeni, viseUstanovaNaImenik);
	}
	
	/**
	 * @return vraća instancu za QbeAAI objekt
	 */
	public static AAIOrganizacijskaJedinica getInstanceQbeAaiOrganizacijskaJedinica() {
		AAIOrganizacijskaJedinica aaiOrgJed = null;
		// Placeholder values only satisfy the non-empty dc check; the object becomes a QBE
		// template once the helper is attached.
		aaiOrgJed = AAIOrganizacijskaJedinica.getInstance("DC", "NAZIV", new Mjesto("PBR", "NAZIV"));
		aaiOrgJed.setQbeHelper(new QbeHelper());
		// Until this runs isQbe() is false, so setDc would throw on this instance if called
		// earlier.
		aaiOrgJed.getQbeHelper().setQbe(true);		
		return aaiOrgJed;
	}
	
	/**
	 * @param fieldName 
	 * @return ime na LDAP-u za dano polje
	 * @throws IllegalArgumentException
	 */
	public static String getLdapName(String fieldName) throws IllegalArgumentException {
		return AAIOrganizacijskaJedinica.ldapHelper.getLdapName(fieldName);
	}
	
	/* (non-Javadoc)
	 * @see isvu.util.aai.model.OrganizacijskaJedinica#toString()
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AaiOrgJed[");
		sb.append(getNaziv());
		sb.append("; ");
		sb.append(getDc());
		sb.append("; ");
		sb.append(getMjesto());
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * @return vrijednost polja <code>dc</code>
	 */
	public String getDc() {
		return dc; 
	}

	/**
	 * @return šifra MBU-a
	 */
	public Integer getSifraMBUST() {
		return sifraMBUST;
	}
	
	/**
	 * @return šifra MZOS-a
	 */
	public Integer getSifraMZOS() {
		return sifraMZOS;
	}
	
	/**
	 * @return šifra RKDP-a
	 */
	public Integer getSifraRKDP() {
		return sifraRKDP;
	}
	
	/**
	 * @return da li ima više ustanova na imeniku sa istim <code>ou</code> i istim <code>dc</code>
	 */
	public Boolean isViseUstanovaNaImenik() {
		return viseUstanovaNaImenik;
	}
	
	/**
	 * @return da li se lozinke kriptiraju pri izmjeni
	 */
	public Boolean isKriptiranjeLozinkiPriIzmjeni() {
		return kriptiranjeLozinkiPriIzmjeni;		
	}
	
	/**
	 * @return pomoćni objekt za QBE
	 */
	private QbeHelper getQbeHelper() {
		return qbeHelper;
	}
	
	/**
	 * @param qbeHelper pomoćni objekt za QBE
	 */
	private void setQbeHelper(QbeHelper qbeHelper) {
		this.qbeHelper = qbeHelper;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {		
		if (!(obj instanceof AAIOrganizacijskaJedinica)) {
			return false;
		}
		// A QBE template never equals anything, not even itself, because this check comes before
		// the identity test.
		if ((isQbe()) || (((AAIOrganizacijskaJedinica)obj).isQbe())) {
			return false;
		}
		if (this == obj) {
			return true;
		}
		// Equality rests on dc alone; naziv, mjesto and the codes are ignored, matching hashCode.
		AAIOrganizacijskaJedinica other = (AAIOrganizacijskaJedinica) obj;
		// equals nad DC poljem
		if (!this.getDc().equals(other.getDc())) {
			return false;
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// za QBE se vraća posebna vrijednost - delegira zahtjev na pomoćni QBE model 
		if (isQbe()) {
			// QBE instances take their hash from the helper, so they do not collide with the
			// dc-based hash of real instances.
			return qbeHelper.getHashCode();
		}
		
		// Classic 17/37 scheme over dc only, e.g. 37 * 17 + dc.hashCode() = 629 + dc.hashCode();
		// it must use the same fields as equals.
		int result = 17;
		// dc
		result = 37 * result + getDc().hashCode();
		
		return result;
	}
	
	/* (non-Javadoc)
	 * @see isvu.util.aai.helpers.QbeAware#isQbe()
	 */
	@Override
	public boolean isQbe() {
		// Instances built without a helper are never QBE.
		if (getQbeHelper() == null) {
			return false;
		}
		return getQbeHelper().isQbe();
	}
	
	/** 
	 * Inicijalizacija property-a <code>dc</code>.
	 * 
	 * @param dc
	 * @throws IllegalStateException
	 */
	public void setDc(String dc) throws IllegalStateException{
		// dc is immutable for real instances because equals and hashCode depend on it; only QBE
		// templates may change it.
		if (!isQbe()) { 
			IllegalStateException e = new IllegalStateException("Postavljanje propertyja [dc] je moguće pozvati"
					+ " samo ako se radi o QBE objektu");
			if (logger.isDebugEnabled()) {
				logger.debug("Pogreška prilikom postavljanja [dc] propertyja", e);
			}
			throw e;
		}
		this.dc = dc;
	}
}
