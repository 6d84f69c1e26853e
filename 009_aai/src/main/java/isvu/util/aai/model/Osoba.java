package isvu.util.aai.model;

import hr.fer.zpm.common.DoubleHashMap;

import isvu.util.aai.helpers.DirtyAware;
import isvu.util.aai.helpers.DirtyCheckHelper;
import isvu.util.aai.helpers.LdapHelper;
import isvu.util.aai.helpers.QbeAware;
import isvu.util.aai.helpers.QbeHelper;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Model podataka o osobi sa sigurnosnim atributima.
 *
 */
public final class Osoba implements DirtyAware, QbeAware {
	/**
	 * log4j logger koji se koristi u klasi.
	 */
	private static Logger logger = Logger.getLogger(Osoba.class);

	/** Čuva pomoćne informacije o LDAP atributima */
	private static LdapHelper ldapHelper;

	/**
	 * Plain names for the identifier kinds. Only "JMBG", "OIB" and "JMBAG" also appear as keys in
	 * the fields map.
	 */
	public static String JMBG_STRING = "JMBG";
	public static String OIB_STRING = "OIB";
	public static String JMBAG_STRING = "JMBAG";
	public static String LOCAL_NO_STRING = "LOCAL_NO";
	public static final String MBZ_STRING = "MBZ";

 	public static final String PASSPORT_NO_STRING = "PASSPORT_NO";

 	/**
 	 * Polja klase i oznaka mogu li imati više vrijednosti.
 	 */
 	private static Map fields = new HashMap();


 	/** mapa naziva polja i naziva LDAP atributa */
 	private static DoubleHashMap ldapNames;


	/** Ime osobe */
	private String ime;

	/** Prezime osobe */
	private String prezime;

	/** JMBG osobe */
	private char[] JMBG = new char[13];

    /** OIB osobe */
    private char[] OIB = new char[11];

	/** JMBAG osobe */
	private char[] JMBAG = new char[10];

	/** spol osobe*/
	private String spol;

	/** datum rođenja */
	private Date datumRodjenja;

	/** matična organizacijska jedinica */
	private OrganizacijskaJedinica maticnaOrgJed;

    /** naziv matične organizacijske jedinice */
    private String nazivOrgJed;

	/** pripadnost osobe ustanovi */
	private Pripadnost pripadnost;

	/** akademski status : ~u Šifarniku akademskih statusa */
	private StavkaKataloga zvanje;

	/** stručni status : ~u Šifarniku stručnih statusa */
	private StavkaKataloga strucniStatus;

	/** znanstveno područje : ~u Šifarniku znanstvenih područja */
	private StavkaKataloga znanstvenoPodrucje;

	/**
	 * Every element must be a VirtualID, because resetDirtyChecking casts each one and would throw
	 * ClassCastException otherwise.
	 */
	private Set virtualIDs = new HashSet();

    /** vrijednosti atributa ou za korisnika */
	private Set<VrijednostZaOu> vrijednostiZaOu = new HashSet<VrijednostZaOu>();

	/** pomoćna klasa za dirty-checking */
	private DirtyCheckHelper dirtyChecker = new DirtyCheckHelper(fields.keySet());

	/**
	 * Pomoćni objekt za podršku QBE-u.
	 */
	private QbeHelper qbeHelper;

	static {
		// TRUE marks a field that may hold several values, and isFieldMulti reads this map. Its
		// key set is also handed to each instance's DirtyCheckHelper, so the field names used by
		// the setters belong here.
		fields.put("ime", Boolean.FALSE);
		fields.put("prezime", Boolean.FALSE);

		fields.put("JMBG", Boolean.TRUE);
		fields.put("JMBAG", Boolean.TRUE);
		fields.put("OIB", Boolean.FALSE);
		fields.put("spol", Boolean.FALSE);
		fields.put("datumRodjenja", Boolean.FALSE);
		fields.put("nazivOrgJed", Boolean.FALSE);
		fields.put("pripadnost", Boolean.TRUE);
		fields.put("zvanje", Boolean.FALSE);
		fields.put("strucniStatus", Boolean.FALSE);
		fields.put("znanstvenoPodrucje", Boolean.FALSE);

		// imeIPrezime is derived from ime and prezime and has no field of its own. It is tracked
		// so that a change to either part marks it dirty.
		fields.put("imeIPrezime", Boolean.TRUE);
		fields.put("vrijednostiZaOu", Boolean.TRUE);

		// The third argument is stored by LdapHelper and later returned by isInitial.
		// setFieldDirty passes it on to the dirty checker.
		ldapNames = new DoubleHashMap(10);
		ldapNames.put("ime", "givenName", Boolean.TRUE);
		ldapNames.put("prezime", "sn", Boolean.TRUE);
		ldapNames.put("imeIPrezime", "cn", Boolean.TRUE);
		ldapNames.put("vrijednostiZaOu", "ou", Boolean.FALSE);

		// JMBG and JMBAG share the LDAP name hrEduPersonUniqueNumber, just as vrijednostiZaOu and
		// nazivOrgJed share "ou".
		ldapNames.put("JMBG", "hrEduPersonUniqueNumber", Boolean.TRUE);
		ldapNames.put("JMBAG", "hrEduPersonUniqueNumber", Boolean.TRUE);
		ldapNames.put("OIB", "hrEduPersonOIB", Boolean.TRUE);

		ldapNames.put("spol", "hrEduPersonGender", Boolean.FALSE);
		ldapNames.put("datumRodjenja", "hrEduPersonDateOfBirth", Boolean.FALSE);
		ldapNames.put("nazivOrgJed", "ou", Boolean.TRUE);
		ldapNames.put("zvanje", "hrEduPersonAcademicStatus", Boolean.FALSE);
		ldapNames.put("strucniStatus", "hrEduPersonProfessionalStatus", Boolean.FALSE);
		ldapNames.put("znanstvenoPodrucje", "hrEduPersonScienceArea", Boolean.FALSE);

		// The helper is built only after ldapNames is complete. All static LDAP lookups and
		// isInitial depend on it.
		ldapHelper = new LdapHelper();
		ldapHelper.init(ldapNames);
	}

	/**
	 * Constructs a new Osoba instance.
	 *
	 */
	private Osoba(Date rodjenja, String ime, String prezime, char[] JMBG,
			char[] OIB, char[] JMBAG, OrganizacijskaJedinica maticnaOrgJed,
			String spol, StavkaKataloga zvanje, StavkaKataloga strucniStatus,
			StavkaKataloga znanstvenoPodrucje) throws IllegalArgumentException {
		super();

		this.datumRodjenja = rodjenja;
		this.ime = ime;
		this.prezime = prezime;
		this.JMBG = JMBG;
		this.OIB = OIB;
		this.JMBAG = JMBAG;
		this.maticnaOrgJed = maticnaOrgJed;
        // The unit's name is copied once here. Later calls to setMaticnaOrgJed do not refresh
        // nazivOrgJed, so setNazivOrgJed must be called separately.
        if (this.maticnaOrgJed != null) {
            this.nazivOrgJed = maticnaOrgJed.getNaziv();
        } else {
            this.nazivOrgJed = null;
        }
		this.spol = spol;
		this.zvanje = zvanje;
		this.strucniStatus = strucniStatus;
		this.znanstvenoPodrucje = znanstvenoPodrucje;

	}

	/**
	 * Minimal factory: only ime, prezime and OIB are set, and every other field starts as null.
	 */
	public static Osoba getInstance(String ime, String prezime,
			 char[] OIB) {
		// Throws IllegalArgumentException when ime or prezime is null or empty, or when OIB is
		// null.
		provjeriPostavljeniSviAtributi(ime, OIB, prezime);
		return new Osoba(null, ime, prezime, null, OIB, null, null,
				null, null, null, null);
	}


	public static Osoba getInstance(Date rodjenja, String ime,
			char[] JMBG, char[] OIB, char[] JMBAG,
			OrganizacijskaJedinica maticnaOrgJed, String prezime, String spol,
			StavkaKataloga zvanje, StavkaKataloga strucniStatus,
			StavkaKataloga znanstvenoPodrucje) {
		// Same mandatory check as the minimal factory. All other arguments may be null.
		provjeriPostavljeniSviAtributi(ime, OIB, prezime);
		return new Osoba(rodjenja, ime, prezime, JMBG, OIB, JMBAG,
				maticnaOrgJed, spol, zvanje, strucniStatus, znanstvenoPodrucje);
	}

	/**
	 * Kontrola obaveznih atributa (ime, prezime i OIB).
	 *
	 * @param ime ime korisnika
	 * @param OIB (nacionalni) identifikacijski broj korisnika
	 * @param prezime prezime korisnika.
	 * @throws IllegalArgumentException
	 */
	private static void provjeriPostavljeniSviAtributi(String ime, char[] OIB, String prezime) {
		if (ime == null || "".equals(ime) ||
				prezime == null || "".equals(prezime) ||
				OIB == null || "".equals(OIB)) {
			IllegalArgumentException e = new IllegalArgumentException(
					"Objekt nije u potpunosti inicijaliziran: ime, prezime i OIB moraju biti zadani.");
			// The exception is logged at debug level and then still thrown, so the caller sees it
			// either way.
			if (logger.isDebugEnabled()) {
				logger.debug("Pogreška u konstruktoru", e);
			}
			throw e;
		}
	}

	/**
	 * Metoda za generiranje instance klase Osoba koja sudjeluje u QBE pretrazi.
	 *
	 * @return QBE instanca klase Osoba.
	 */
	public static Osoba getInstanceQbeOsoba() {
		// Calls the constructor directly and so skips the mandatory-field check. A search template
		// may leave every field null.
		Osoba osoba = null;

		try {
			osoba = new Osoba(null, null, null, null, null, null, null, null, null, null, null);

			// The helper must be set before any setter runs, because setIme and setPrezime ask
			// isQbe.
			osoba.setQbeHelper(new QbeHelper());
			osoba.getQbeHelper().setQbe(true);

		} catch (IllegalArgumentException e) {
			if (logger.isDebugEnabled()) {
				logger.debug("Dogodila se nepredviđena pogreška prilikom kreiranja QBE instance osobe", e);
			}
		}

		// Returns null only if the constructor threw.
		return osoba;
	}

	/**
	 * Redefinira metod equals u kojem se implementira provjera korisnika temeljem
	 * ključnih atributa: ime, prezime, JMBG i OIB
	 *
	 * @param obj instanca objekta s kojom se uspoređuje promatrani objekt.
	 */
	public boolean equals(Object obj) {
		// This check comes before the identity test, so a QBE instance never equals anything, not
		// even itself.
		if (this.isQbe() || ((Osoba) obj).isQbe()) {
			return false;
		}

		if (this == obj) return true;
		if (!(obj instanceof Osoba)) return false;
		final Osoba other = (Osoba) obj;

		if (!getIme().equals(other.getIme())) return false;
		if (!getPrezime().equals(other.getPrezime())) return false;
		if (!Arrays.equals(getJMBG(), other.getJMBG())) return false;
		if (!Arrays.equals(getOIB(), other.getOIB())) return false;

		return true;
	}

	/**
	 * Redefinira metod hashCode u kojem se implementira provjera korisnika temeljem
	 * ključnih atributa: ime, prezime, JMBG i OIB
	 */
	public int hashCode() {
		// QBE instances take their hash from the helper instead of the key fields, which may all
		// be null.
		if (isQbe()) {
		    return this.qbeHelper.getHashCode();
		}

		// Classic 17/37 combination over the same four fields that equals compares.
		int result = 17;
		result = 37 * result + getIme().hashCode();
		result = 37 * result + getPrezime().hashCode();
		result = 37 * result + Arrays.hashCode(getJMBG());
		result = 37 * result + Arrays.hashCode(getOIB());
		return result;
	}

	/**
	 * reinicijalizacija internih struktura potrebnih za dirty-checking
	 */
	public void resetDirtyChecking() {
		dirtyChecker.resetDirtyChecking();
		// Resetting cascades to every virtual ID and to the affiliation, so their changes are
		// cleared together with this object's.
		Iterator vids = getVirtualIDs().iterator();
		while (vids.hasNext()) {
			VirtualID vid = (VirtualID) vids.next();
			vid.resetDirtyChecking();
		}
		if (getPripadnost() != null) {
			getPripadnost().resetDirtyChecking();
		}
	}

	/**
	 * Postavlja objekt koji specificira pripadnost osobe ustanovi.
	 *
	 * @param prip objekt koji definira pripadnost.
	 */
	public void setPripadnost(Pripadnost prip) {
		// Affiliation cannot be cleared. Null is rejected and the current value is kept.
		if (prip == null) {
			throw new IllegalArgumentException("Pripadnost mora biti definirana.");
		}
		this.pripadnost = prip;
		setFieldDirty("pripadnost", this.pripadnost);
	}

	/**
	 * Dohvat informacije o imenu osobe.
	 *
	 * @return ime.
	 */
	public String getIme() {
		return this.ime;
	}

	/**
	 * Dohvat informacije o JMBG osobe.
	 *
	 * @return JMBG.
	 */
	public char[] getJMBG() {
		return this.JMBG;
	}

	/**
	 * Dohvat informacije o OIB osobe.
	 *
	 * @return OIB.
	 */
	public char[] getOIB() {
		return this.OIB;
	}

	/**
	 * Dohvat informacije o matičnoj organizacijskoj jedinici.
	 *
	 * @return matična org.jed.
	 */
	public OrganizacijskaJedinica getMaticnaOrgJed() {
		return this.maticnaOrgJed;
	}

	/**
	 * Dohvat informacije o prezimenu osobe.
	 *
	 * @return prezime
	 */
	public String getPrezime() {
		return this.prezime;
	}

	/**
	 * Dohvat informacije o spolu osobe.
	 *
	 * @return spol
	 */
	public String getSpol() {
		return this.spol;
	}

	/**
	 * Dohvat informacije o datumu rođenja.
	 */
	public Date getDatumRodjenja() {
		return this.datumRodjenja;
	}

	/**
	 * Dohvat informacije o JMBAG osobe.
	 *
	 * @return JMBAG.
	 */
	public char[] getJMBAG() {
		return this.JMBAG;
	}

	/**
	 * Dohvat objekta koji specificira pripadnost osobe ustanovi.
	 *
	 * @return objekt koji definira pripadnost.
	 */
	public Pripadnost getPripadnost() {
		return this.pripadnost;
	}

	/**
	 * Dohvat informacije o stručnom statusu osobe.
	 */
	public StavkaKataloga getStrucniStatus() {
		return this.strucniStatus;
	}

	/**
	 * Dohvat informacije o znanstvenom području osobe.
	 */
	public StavkaKataloga getZnanstvenoPodrucje() {
		return this.znanstvenoPodrucje;
	}

	/**
	 * Dohvat informacije o zvanju osobe.
	 */
	public StavkaKataloga getZvanje() {
		return this.zvanje;
	}

	/**
	 * Metod koji vraća skup virtualnih identifikatora vezanih uz osobu.
	 *
	 * @return skup virtualnih identifikatora osobe
	 */
	public Set getVirtualIDs() {
		return this.virtualIDs;
	}

	/**
	 * Metod za dodavanje novog virtualnog identifikatora osobe.
	 */
	public void dodajVirtualID(VirtualID vid) {
		this.virtualIDs.add(vid);
	}

    /**
     * Vraća skup vrijednosti ou atributa za objekt.
	 *
	 * @return skup vrijednosti
     */
    public Set<VrijednostZaOu> getVrijednostiZaOu() {
        return vrijednostiZaOu;
    }

	/**
	 * Postavlja skup vrijednosti ou atributa za objekt.
	 *
	 * @param vrijednostiZaOu skup vrijednosti za ou atribut
	 */
	public void setVrijednostiZaOu(final Set<VrijednostZaOu> vrijednostiZaOu){
		this.vrijednostiZaOu = vrijednostiZaOu;
		setFieldDirty("vrijednostiZaOu", vrijednostiZaOu);
	}

	/**
	 * Postavlja informacije o datumu rođenja osobe.
	 *
	 * @param datumRodjenja datum rođenja.
	 */
	public void setDatumRodjenja(Date datumRodjenja) {
		this.datumRodjenja = datumRodjenja;
		setFieldDirty("datumRodjenja", datumRodjenja);
	}

	/**
	 * Postavlja informaciju o JMBAG osobe.
	 *
	 * @param JMBAG jedinstveni matični broj akademskog građanina.
	 */
	public void setJMBAG(char[] JMBAG) {
		this.JMBAG = JMBAG;
		setFieldDirty("JMBAG", JMBAG);
	}

	/**
	 * Postavlja informacije o matičnoj organizacijskoj jedinici.
	 *
	 * @param maticnaOrgJed matična organizacijska jedinica.
	 */
	public void setMaticnaOrgJed(OrganizacijskaJedinica maticnaOrgJed) {
		// "maticnaOrgJed" is not a key in the fields map.
		this.maticnaOrgJed = maticnaOrgJed;
		setFieldDirty("maticnaOrgJed", maticnaOrgJed);
	}

	/**
	 * Postavlja informacije o spolu osobe.
	 *
	 * @param spol spol.
	 */
	public void setSpol(String spol) {
		this.spol = spol;
		setFieldDirty("spol", spol);
	}

	/**
	 * Postavlja informacije o stručnom statusu osobe.
	 */
	public void setStrucniStatus(StavkaKataloga strucniStatus) {
		this.strucniStatus = strucniStatus;
		setFieldDirty("strucniStatus", strucniStatus);
	}

	/**
	 * Pomoćni metod za ispis objekta.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Osoba[");
		sb.append(this.getImeIPrezime());
		sb.append("; ");

		// A null array is printed as nothing. append(char[]) writes the characters themselves, not
		// the array reference.
		sb.append(getJMBG() == null ? new char[0] : getJMBG());
		sb.append("; ");
		sb.append(getOIB() == null ? new char[0] : getOIB());
		sb.append("; ");
		sb.append(getJMBAG() == null ? new char[0] : getJMBAG());
		sb.append("]");
		return sb.toString();
	}



	/**
	 * Postavlja informacije o znanstvenom području osobe.
	 */
	public void setZnanstvenoPodrucje(StavkaKataloga znanstvenoPodrucje) {
		this.znanstvenoPodrucje = znanstvenoPodrucje;
		setFieldDirty("znanstvenoPodrucje", znanstvenoPodrucje);
	}

	/**
	 * Postavlja informacije o zvanju osobe.
	 */
	public void setZvanje(StavkaKataloga zvanje) {
		this.zvanje = zvanje;
		setFieldDirty("zvanje", zvanje);
	}

	/**
	 * Generira prikladnu vrijednost koja se postavlja u LDAP atribut cn.
	 */
	public String getCn() {
		// Always inserts a single space, e.g. "Ana" and "Horvat" give "Ana Horvat".
		StringBuffer cn = new StringBuffer(ime);
		cn.append(" ");
		cn.append(prezime);
		return cn.toString();
	}

	/**
	 * Provjera je li došlo do promjene instance klase Osoba od zadnjeg resetiranja dirty-checkinga.
	 */
	public boolean isDirty() {
		return dirtyChecker.isDirty();
	}

	/**
	 * Dohvaća nazive dirty-checked atributa.
	 */
	public String[] getDirtyFieldNames() {
		return dirtyChecker.getDirtyFieldNames();
	}

	/**
	 * Dohvaća nazive svih atributa koje podržava odgovarajuća instanca.
	 * @return skup naziva atributa.
	 */
	public String[] getAllFieldNames() {
		return dirtyChecker.getAllFields();
	}

	public int getFieldStatus(String fieldName) {
		return dirtyChecker.getFieldStatus(fieldName);
	}

    private void setFieldDirty(String fieldName, Object fieldValue) {
        // Whether a field counts as initial comes from the static LDAP configuration, not from the
        // instance.
        dirtyChecker.setFieldDirty(fieldName, fieldValue, isInitial(fieldName));
    }

	/**
	 * Metod provjerava može li atribut specificiranog naziva imati više vrijednosti.
	 */
	public static boolean isFieldMulti(String fieldname) throws IllegalArgumentException {
		// A name that is not in fields gives NullPointerException on unboxing.
		return ((Boolean) fields.get(fieldname)).booleanValue();
	}

	public static String getLdapName(String fieldName) throws IllegalArgumentException {
		return ldapHelper.getLdapName(fieldName);
	}

	public static String getFieldName(String ldapName) throws IllegalArgumentException {
		return ldapHelper.getFieldName(ldapName);
	}

	/**
	 * Postavlja informacije o imenu osobe.
	 *
	 * @param ime ime.
	 *
	 * @throws IllegalStateException -
	 */
	public void setIme(String ime) throws IllegalStateException {
		this.ime = ime;
		setFieldDirty("ime", this.ime);
		// QBE instances do not track the combined name, so it never becomes a search criterion.
		if (! this.isQbe()) {
			setFieldDirty("imeIPrezime", this.getImeIPrezime());
		}
	}

	/**
	 * Postavlja informacije o prezimenu osobe.
	 *
	 * @param prezime prezime.
	 *
	 * @throws IllegalStateException -
	 */
	public void setPrezime(String prezime) throws IllegalStateException {
		this.prezime = prezime;
		setFieldDirty("prezime", this.prezime);
		if (! this.isQbe()) {
			setFieldDirty("imeIPrezime", this.getImeIPrezime());
		}
	}

	/**
	 * Postavlja informaciju o JMBG osobe.
	 * @param JMBG jedinstveni matični broj građanina.
	 * @throws IllegalStateException -
	 */
	public void setJMBG(char[] JMBG) throws IllegalStateException {
		this.JMBG = JMBG;
		setFieldDirty("JMBG", this.JMBG);
	}





	/**
	 * Postavlja informaciju o OIB osobe.
	 * @param OIB osobni identifikacijski broj.
	 * @throws IllegalStateException -
	 */
	public void setOIB(char[] OIB) throws IllegalStateException {
		this.OIB = OIB;
		setFieldDirty("OIB", this.OIB);
	}

	/**
	 * Dohvat pomoćnog objekta za podršku QBE-u.
	 *
	 * @return pomoćni objekt za QBE.
	 */
	private QbeHelper getQbeHelper() {
		return this.qbeHelper;
	}

	/**
	 * Postavljanje pomoćnog objekta za podršku QBE-u.
	 *
	 * @param qbeChecker pomoćni objekt za QBE.
	 */
	private void setQbeHelper(QbeHelper qbeChecker) {
		this.qbeHelper = qbeChecker;
	}

	/**
	 * Objekt klase Osoba koji u QBE pretrazi sudjeluje kao specifikacijski objekt
	 * se mora inicijalizirati metodom getInstanceQbeOsoba.
	 *
	 * @return true ako je objekt QBE instanca.
	 */
	public boolean isQbe() {
		// Instances not made by getInstanceQbeOsoba have no helper and are never QBE.
		if (this.getQbeHelper() == null) {
			return false;
		} else {
			return this.getQbeHelper().isQbe();
		}
	}

	public static boolean containsAttribute(String attributeName) {
		return ldapHelper.containsAttribute(attributeName);
	}

	public static boolean isInitial(String fieldName) {
		return ldapHelper.isInitial(fieldName);
	}

	/**
	 * Dohvat informacije o imenu i prezimenu osobe.
	 *
	 * @return ime i prezime
	 */
	public String getImeIPrezime() {
        StringBuffer sb = new StringBuffer();
        // Null parts are skipped. The space follows ime only, so ime "Ana" with a null prezime
        // gives "Ana ", and both null gives "".
        if (this.ime != null) {
            sb.append(this.ime);
            sb.append(" ");
        }
        if (this.prezime != null) {
            sb.append(this.prezime);
        }

	    return sb.toString();
	}

    /**
     * Dohvat informacije o nazivu matične organizacijske jedinice.
     * @return naziv matične organizacijske jedinice.
     */
    public String getNazivOrgJed() {
        return nazivOrgJed;
    }

    /**
     * Postavlja naziv matične organizacijske jedinice.
     * @param naziv naziv matične organizacijske jedinice.
     */
	public void setNazivOrgJed(String naziv) {
	    // Changes only the stored name; maticnaOrgJed is left as it is.
	    this.nazivOrgJed = naziv;
	    setFieldDirty("nazivOrgJed", this.nazivOrgJed);
	}
}
