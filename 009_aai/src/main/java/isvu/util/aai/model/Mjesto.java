package isvu.util.aai.model;

import hr.fer.zpm.common.DoubleHashMap;

import isvu.util.aai.helpers.LdapHelper;

/**
 * Razred koji opisuje mjesto.   
 */
public class Mjesto {
	/** Prefiks poštanskog broja za Hrvatsku. */
	public static final String HR_POSTAL_CODE_PREFIX = "HR-";
	/** Veza sa imenikom. */
	private static DoubleHashMap ldapNames = new DoubleHashMap(10);
	static {
		// naziv maps to the LDAP attribute l and pbr to postalCode; the boolean flag is passed to
		// LdapHelper along with each mapping.
		ldapNames.put("naziv", "l", Boolean.TRUE);		
		ldapNames.put("pbr", "postalCode", Boolean.FALSE);
	}
	private static LdapHelper ldapHelper = new LdapHelper();
	static {
		// Must follow the block that fills ldapNames, since static initializers run top to bottom.
		ldapHelper.init(ldapNames);
	}
	/** Poštanski broj.*/
	private String pbr;
	/** Naziv mjesta. */
	private String naziv;
	
	/**
	 * Konstruktor.
	 * 
	 * @param pbr poštanski broj
	 * @param naziv naziv
	 */
	public Mjesto(String pbr, String naziv) {
		this.pbr = pbr;
		this.naziv = naziv;
	}
	
	/**
	 * Konstruktor bez poštanskog broja.
	 * 
	 * @param naziv naziv
	 */
	public Mjesto(String naziv) {
		// A place without a postal code keeps pbr null, and toString then prints "null" in its
		// place.
		this(null, naziv);
	}

	/**
	 * @param fieldName 
	 * @return ime na LDAP-u za dano polje
	 * @throws IllegalArgumentException
	 */
	public static String getLdapName(String fieldName) throws IllegalArgumentException {
		return Mjesto.ldapHelper.getLdapName(fieldName);
	}
	
	/**
	 * @return naziv mjesta
	 */
	public String getNaziv() {
		return naziv;
	}
	
	/**
	 * Postavlja naziv mjesta.
	 * 
	 * @param naziv novi naziv
	 */
	public void setNaziv(String naziv) {
		this.naziv = naziv;
	}
	
	/**
	 * @return poštanski broj
	 */
	public String getPbr() {
		return pbr;
	}
	
	/**
	 * @param pbr poštanski broj
	 */
	public void setPbr(String pbr) {
		this.pbr = pbr;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Output looks like "Mjesto[naziv; pbr]"; null fields print as "null".
		StringBuffer sb = new StringBuffer();
		sb.append("Mjesto[");
		sb.append(getNaziv());
		sb.append("; ");
		sb.append(getPbr());
		sb.append("]");
		return sb.toString();
	}
}
