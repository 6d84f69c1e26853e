/*
 * Converts between the in-memory person model (Osoba with its VirtualIDs, Pripadnost and
 * organisational units) and the JAXB-bound Ldap, Entry and Attribute objects exchanged with a
 * directory, in both directions. On the way out, callers pass persons to the dodaj... methods.
 * Each VirtualID yields Entry objects whose DN comes from its uid and unit, and these are filed as
 * added, deleted or modified in an EntryContainer kept per unit in aaiOrgJedMap.
 * kreirajLdapZahtjev then wraps one of a container's three lists in an Ldap, and marshalToString
 * renders it as XML. On the way in, kreirajOsobe parses a response and rebuilds one Osoba per
 * entry, and kreirajFilterZaDohvat builds a search filter from a person's set values. The JAXB
 * context, marshaller, unmarshaller and object factory are static and shared by every instance,
 * while the container map belongs to a single instance.
 */
package isvu.util.aai.service;

import isvu.util.aai.binding.Attribute;
import isvu.util.aai.binding.Entry;
import isvu.util.aai.binding.Ldap;
import isvu.util.aai.binding.ObjectFactory;
import isvu.util.aai.binding.Value;
import isvu.util.aai.helpers.ClassUtils;
import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Mjesto;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.Povezanost;
import isvu.util.aai.model.Pripadnost;
import isvu.util.aai.model.StavkaKataloga;
import isvu.util.aai.model.VirtualID;
import isvu.util.aai.model.VrijednostZaOu;
import isvu.util.aai.xpath.LdapXpathBuilder;

import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import net.iharder.Base64;

import org.apache.log4j.Logger;

/**
 * Instances come only from getInstance, and each call returns a new helper with an empty container
 * map. Requests built through one instance therefore never mix with those of another, and a caller
 * must keep the same instance for all persons that belong in one batch.
 */
public class AAIManagerImplHelper {
	
	/**
	 * Put in front of the base64 SHA-1 digest of a password when the unit asks for hashed
	 * passwords; see kreirajAttributZaPassword.
	 */
	private static final String LDAP_DIGEST_PREFIX_SHA = "{SHA}";
	/**
	 * Sent as the expiry value when a membership has no expiry date. kreirajOsobu recognises the
	 * same text on the way back and leaves the date null.
	 */
	private static final String DATUM_ISTEKA_NULL = "NONE";
	private static final String SHA_1 = "SHA-1";
	/**
	 * Status codes compared with the results of getFieldStatus and getAttributeStatus, and also
	 * used as the akcija argument of kreirajLdapZahtjev. Each code selects one of the three entry
	 * lists of an EntryContainer.
	 */
	static final int DODANI = 1;
	static final int BRISANI = 2;
	static final int MIJENJANI = 3;
	
	/**
	 * Package passed to JAXBContext.newInstance, which looks for the binding classes and their
	 * ObjectFactory there.
	 */
	static final String JAXB_BINDING_PACKAGE = "isvu.util.aai.binding";
	private static Logger logger = Logger.getLogger(AAIManagerImplHelper.class);
	/**
	 * Maps each AAIOrganizacijskaJedinica to its EntryContainer. Lookups use that class's equals
	 * and hashCode, so two unit objects that compare equal share one container. The map is filled
	 * by dohvatiIliKreirajEntryContainer and read through getAaiOrgJedMap.
	 */
	private Map aaiOrgJedMap = null;
	
	/**
	 * Created lazily by init and shared by all instances and static methods. kreirajLdap and the
	 * attribute builders call objFactory directly, so they depend on init having already run; the
	 * constructor and every marshalToString overload make sure it has.
	 */
	private static JAXBContext jaxbContext = null;
	private static ObjectFactory objFactory = null;
	private static Marshaller marshaller = null;
	private static Unmarshaller unmarshaller = null;

	/**
	 * Osoba fields that the add-user path writes itself, either directly or inside
	 * hrEduPersonUniqueNumber. Its generic field loop skips these names so they are not sent
	 * twice.
	 */
	private static Set obavezniOsoba = new HashSet(4);
	
	/**
	 * VirtualID attributes written explicitly in the add-user path, so the loop over
	 * VirtualID.popisAtributa skips them there.
	 */
	private static Set obavezniVirtualId = new HashSet(4);
	
	/**
	 * Pripadnost fields written explicitly in the add-user path, so the loop over dirty Pripadnost
	 * fields skips them there.
	 */
	private static Set obavezniPripadnost = new HashSet();

	
	static {
		// Obavezni atributi pri dodavanju identiteta; obraduju se posebno
		obavezniOsoba.add("JMBG");
		obavezniOsoba.add("ime");
		obavezniOsoba.add("prezime");
		obavezniOsoba.add("imeIPrezime");

		obavezniVirtualId.add("postalAddress");
		obavezniVirtualId.add("password");
		obavezniVirtualId.add("hrEduPersonUniqueID");
		obavezniVirtualId.add("uid");
		
		obavezniPripadnost.add("datumIstekaTemPov");
		obavezniPripadnost.add("temeljnaPovezanost");
	}
	
	/**
	 * init runs before the map is created, so a JAXB failure aborts construction and the caller
	 * gets the JAXBException from getInstance.
	 */
	private AAIManagerImplHelper() throws JAXBException {
		init();
		this.aaiOrgJedMap = new HashMap();
	}

	/**
	 * Each shared member is created only while it is still null. Repeated calls from the
	 * constructor and from the marshalToString methods therefore build the context, marshaller,
	 * unmarshaller and factory only once.
	 */
	private static void init() throws JAXBException {
		if (jaxbContext == null)
			jaxbContext = JAXBContext.newInstance(JAXB_BINDING_PACKAGE);
		if (marshaller == null)
			marshaller = jaxbContext.createMarshaller();
		if (unmarshaller == null)
			unmarshaller = jaxbContext.createUnmarshaller();
		if (objFactory == null)
			objFactory = new ObjectFactory();
	}


	public static AAIManagerImplHelper getInstance() throws JAXBException {
		return new AAIManagerImplHelper();
	}
	
	
	/**
	 * When samoDirtyAtributi is true only changed values are sent as add, delete or modify
	 * entries; when it is false a full add entry is built for each VirtualID. A JAXBException is
	 * wrapped in AAIException with the person in the message.
	 */
	void dodajOsobuUZahtjev(final Osoba osoba, final boolean samoDirtyAtributi) throws AAIException {
		try {
			kreirajZahtjeve(osoba, samoDirtyAtributi);
		}
		catch (JAXBException e) {
			throw new AAIException("Došlo je do JAXB greške prilikom kreiranja zahtjeva za imenik za osobu: "+osoba, e);
		}

	}
	
	/**
	 * Persons are handled in array order. The first failure throws and stops the loop, but entries
	 * already created for earlier persons stay in their containers.
	 */
	void dodajOsobuUZahtjev(final Osoba[] osobe, final boolean samoDirtyAtributi) 
		throws AAIException {
		Osoba osoba = null;
		for (int i = 0; i < osobe.length; i++) {
			osoba = osobe[i];
			dodajOsobuUZahtjev(osoba, samoDirtyAtributi);
		}
	}

	/**
	 * Gives the same result as calling kreirajZahtjeve with samoDirtyAtributi false for each
	 * person. Because the catch sits outside the loop, osoba in the message is the person that
	 * failed.
	 */
	void dodajOsobeUZahtjevZaDodavanjeIdentiteta(final Osoba[] osobe) 
		throws AAIException {
		Osoba osoba = null;
		try {
			for (int i = 0; i < osobe.length; i++) {
				osoba = osobe[i];
				kreirajZahtjeve(osoba, false);			
			}
		}
		catch (JAXBException e) {
			throw new AAIException("Došlo je do JAXB greške prilikom kreiranja zahtjeva za imenik za osobu: "+osoba, e);
		}		
	}
	
	/**
	 * Files one delete Entry per VirtualID in the container of that VirtualID's unit. The entry
	 * carries only the DN built by kreirajEntry and has no attributes.
	 */
	void dodajOsobeUZahtjevZaBrisanjeIdentiteta(final Osoba[] osobe) 
		throws AAIException {
		Osoba osoba = null;
		try {
			for (int i = 0; i < osobe.length; i++) {
				osoba = osobe[i];
				Set vIds = osoba.getVirtualIDs();
				Iterator vIdsIter = vIds.iterator();
				while (vIdsIter.hasNext()) {
					VirtualID vir = (VirtualID) vIdsIter.next();
					AAIOrganizacijskaJedinica aaiOrgJed = vir.getAAIOrganizacijskaJedinica();
					EntryContainer cont = dohvatiIliKreirajEntryContainer(aaiOrgJed);
					Entry zaBrisanje =kreirajEntry(osoba, vir);					
					cont.dodajEntryUObrisani(zaBrisanje);
				}
			}
		}
		catch (JAXBException e) {
			throw new AAIException("Došlo je do JAXB greške prilikom kreiranja zahtjeva za imenik za osobu: "+osoba, e);
		}				
		
	}
	
	/**
	 * Returns the container already registered for the unit, or creates and registers a new one.
	 * Entries for the same unit therefore gather in one container over all calls made on this
	 * instance.
	 */
	private EntryContainer dohvatiIliKreirajEntryContainer(final AAIOrganizacijskaJedinica aaiOrgJed) {
		EntryContainer cont = null;
		if (this.aaiOrgJedMap.containsKey(aaiOrgJed)) {
			if (logger.isDebugEnabled()) logger.debug("Dohvacam postojeci EntryContainer");
			cont = (EntryContainer)this.aaiOrgJedMap.get(aaiOrgJed);
		}
		else {
			if (logger.isDebugEnabled()) logger.debug("Kreiram novi EntryContainer");
			cont = new EntryContainer();
			this.aaiOrgJedMap.put(aaiOrgJed, cont);
		}
		return cont;
	}
	
	/**
	 * Returns the live map field itself. Callers iterate it to build one request per unit and
	 * container.
	 */
	Map getAaiOrgJedMap() {
		return this.aaiOrgJedMap;
	}
	
	/**
	 * Works through every VirtualID of the person, each in its own unit's container. A person with
	 * no VirtualIDs adds nothing.
	 */
	private void kreirajZahtjeve(final Osoba osoba, final boolean samoDirtyAtributi) 
		throws JAXBException, IllegalArgumentException, SecurityException, AAIException  {
		Set vIds = osoba.getVirtualIDs();
		Iterator vIdsIter = vIds.iterator();
		while (vIdsIter.hasNext()) {
			VirtualID vir = (VirtualID) vIdsIter.next();
			AAIOrganizacijskaJedinica aaiOrgJed = vir.getAAIOrganizacijskaJedinica();
			EntryContainer cont = dohvatiIliKreirajEntryContainer(aaiOrgJed);
			if (samoDirtyAtributi)
				kreirajZahtjeveZaDirtyAtribute(osoba, vir, cont);
			else
				kreirajZahtjeveZaDodavanjeKorisnika(osoba, vir, cont);
		}
	}

	/**
	 * 
	 * @param osoba - osoba cije podatke pretrazujemo
	 * @param vid - uza pretraga na nivou organizacijske jedinice s konkretnim uid-om u filteru
	 * @return filter za pretragu imenika
	 */
	public String kreirajFilterZaDohvat(final Osoba osoba,
			final VirtualID vid) {
		// The result has the form (&(a=x)(b=y)...), so every clause must match. Clauses appear in
		// this order: identifier clauses, Osoba fields, Pripadnost fields, VirtualID attributes
		// and then dirty VirtualID fields.
		StringBuffer filterSb = new StringBuffer();
		filterSb.append("(");
		
		// Svi uvjeti filtra moraju biti zadovoljeni
		filterSb.append("&");
		
		// Identifier clauses come first and use the same "LABEL: number" text that is stored in
		// hrEduPersonUniqueNumber. The later loops skip that attribute name so it is not added a
		// second time.
		kreirajFilterZaHrEduPersonUniqueNumberAtribut(filterSb, osoba, vid);
		
		// Polja Osobe
		String[] popisOsoba = osoba.getAllFieldNames();
		for (int i = 0; i < popisOsoba.length; i++) {
			String field = popisOsoba[i];

			// These two Osoba fields never produce a filter clause.
			if ("imeIPrezime".equals(field) || "vrijednostiZaOu".equals(field))
				continue;
			
			String vrijednost = ClassUtils.getAaiFormattedFieldValue(field, osoba);
			// A null formatted value means the field is unset and adds no clause. For pripadnost
			// this check covers only the object as a whole; its own fields are added without a
			// null check.
			if (vrijednost != null) {
				Pripadnost prip = osoba.getPripadnost();
				if ("pripadnost".equals(field)) {
					String[] popisPripadnost = prip.getAllFieldNames();
					for (int j = 0; j < popisPripadnost.length; j++) {
						String pripField = popisPripadnost[j];
						// Every role and every job type becomes a separate clause, so because of
						// the AND a matching entry has to hold all of them.
						if (pripField.equals("uloge")) {
							Object[] values = prip.getUloge().toArray();
							kreirajFilterZaMultiAtribut(filterSb,
									Pripadnost.getLdapName(pripField), values);
						}
						else if (pripField.equals("vrstePosla")) {
							Object[] values = prip.getVrstePosla().toArray();
							kreirajFilterZaMultiAtribut(filterSb,
									Pripadnost.getLdapName(pripField), values);
						}
						else {
							// Any other Pripadnost field adds one clause under its LDAP name with
							// its formatted value.
							String pripValue = ClassUtils.getAaiFormattedFieldValue(
									pripField, prip);
							kreirajFilterZaAtribut(filterSb,
									Pripadnost.getLdapName(pripField), pripValue);
						}
					}
				}
				// hrEduPersonUniqueNumber je vec dodan u filter
				else if (!"hrEduPersonUniqueNumber".equals(Osoba
						.getLdapName(field))) {
					kreirajFilterZaAtribut(filterSb, Osoba
							.getLdapName(field), vrijednost);
				}
			}
		}
		
		// Atributi Virtual ID-a
		String[] popisVid = VirtualID.popisAtributa();
		// VirtualID attributes that are unset or binary add nothing to the filter.
		for (int i = 0; i < popisVid.length; i++) {
			String att = popisVid[i];
			if ("hrEduPersonUniqueNumber".equals(att))
				continue;
			if (vid.isAttributeSet(att)) {
				if (VirtualID.isAttributeBinary(att))
					continue;
				// A multi-valued attribute adds one clause per value, so the entry must hold every
				// listed value.
				if (VirtualID.isAttributeMulti(att)) {
					Object[] values = vid.getAtribut(att);
					for (int j = 0; j < values.length; j++) {
						String value = (String) values[j];
						kreirajFilterZaAtribut(
								filterSb, att, value);
					}
				} else {
					// A single-valued attribute is written inline in the same (name=value) form as
					// kreirajFilterZaAtribut, and its value is escaped in the same way.
					filterSb.append("(");
					filterSb.append(att);
					filterSb.append("=");
					filterSb.append(escapeVrijednostFiltra(vid.getSingleAttribute(att)
							.toString()));
					filterSb.append(")");
				}
			}
		}
		
		// Changed VirtualID fields are added with their current formatted values under their LDAP
		// names. hrEduPersonUniqueNumber is skipped as before.
		String[] dirtyFields = vid.getDirtyFieldNames();
		if (dirtyFields !=null && dirtyFields.length > 0) {
			for (int i = 0; i < dirtyFields.length; i++) {
				// hrEduPersonUniqueNumber se preskace jer je vec dodan u filter
				String field = dirtyFields[i];
				if ("hrEduPersonUniqueNumber".equals(VirtualID
						.getLdapName(field)))
					continue;
				filterSb.append("(");
				filterSb.append(VirtualID
						.getLdapName(field));
				filterSb.append("=");
				filterSb.append(escapeVrijednostFiltra(ClassUtils.getAaiFormattedFieldValue(field, vid)));
				filterSb.append(")");					
			}
		}
			
		// Closes the parenthesis opened together with the "&".
		filterSb.append(")");
		return filterSb.toString();
	}

	/**
	 * Each element is cast to String, so the collections passed in must hold only Strings or a
	 * ClassCastException is thrown.
	 */
	private void kreirajFilterZaMultiAtribut(StringBuffer filterSb,
			String pripField, Object[] values) {
		for (int x = 0; x < values.length; x++) {
			String value = (String) values[x];
			kreirajFilterZaAtribut(filterSb, pripField,
					value);
		}
	}

	/**
	 * For example, ("uid", "a(b") produces "(uid=a\28b)".
	 */
	private void kreirajFilterZaAtribut(StringBuffer filterSb, String pripField,
			String pripValue) {
		filterSb.append("(");
		filterSb.append(pripField);
		filterSb.append("=");
		filterSb.append(escapeVrijednostFiltra(pripValue));
		filterSb.append(")");
	}

	// '*' stays unescaped: it is the wildcard of a query by example (e.g. uid "mperic*")
	private static String escapeVrijednostFiltra(final String vrijednost) {
		if (vrijednost == null)
			return vrijednost;
		StringBuffer sb = new StringBuffer(vrijednost.length());
		for (int i = 0; i < vrijednost.length(); i++) {
			char c = vrijednost.charAt(i);
			// Backslash, both parentheses and NUL are each replaced by a backslash and two hex
			// digits of the character code; for example "a(b)\" becomes "a\28b\29\5c". Because the
			// work is done one input character at a time, the backslashes it inserts are never
			// escaped again.
			switch (c) {
			case '\\': sb.append("\\5c"); break;
			case '(': sb.append("\\28"); break;
			case ')': sb.append("\\29"); break;
			case '\0': sb.append("\\00"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Adds one clause for each identifier that is present, with the value "LABEL: number". For
	 * example, a VirtualID whose MBZ is "123" adds "(<name>=MBZ: 123)". This is the same text that
	 * kreirajHrEduPersonUniqueNumber writes and extractFromHrEduPersonUniqueNumber reads back.
	 */
	private void kreirajFilterZaHrEduPersonUniqueNumberAtribut(
			StringBuffer filterSb, Osoba osoba,
			final VirtualID virtualId) {
		if (osoba.getJMBG() != null)
		{
			kreirajFilterZaAtribut(filterSb,
					Osoba.getLdapName("JMBG"),
					Osoba.JMBG_STRING + ": "
							+ String.copyValueOf(osoba.getJMBG()));
		}
		if (osoba.getJMBAG() != null)
		{
			kreirajFilterZaAtribut(filterSb,
					Osoba.getLdapName("JMBAG"),
					Osoba.JMBAG_STRING + ": "
							+ String.copyValueOf(osoba.getJMBAG()));
		}
		if (virtualId.getLocalNo() != null)
		{
			kreirajFilterZaAtribut(filterSb,
					VirtualID.getLdapName("localNo"),
					Osoba.LOCAL_NO_STRING + ": "
							+ String.copyValueOf(virtualId.getLocalNo()));
		}
		if (virtualId.getMBZ() != null)
		{
			kreirajFilterZaAtribut(filterSb,
					VirtualID.getLdapName("MBZ"),
					"MBZ: "
							+ String.copyValueOf(virtualId.getMBZ()));
		}
		if (virtualId.getPassportNo() != null) 
		{
			kreirajFilterZaAtribut(filterSb,
					VirtualID.getLdapName("passportNo"),
					"PASSPORT_NO: "
							+ String.copyValueOf(virtualId.getPassportNo()));
		}
	}
	
	/**
	 * Builds three entries with the same DN, one each for added, deleted and modified values. It
	 * fills them from the dirty state of the Osoba fields, the membership, the ou values, the
	 * VirtualID attributes and the VirtualID fields, in that order. Only entries that received
	 * something are handed to the container.
	 */
	private void kreirajZahtjeveZaDirtyAtribute(final Osoba osoba, final VirtualID vir, 
			final EntryContainer cont) 
		throws JAXBException, AAIException {
		
		Entry dodani = kreirajEntry(osoba, vir); 
		Entry brisani = kreirajEntry(osoba, vir); 
		Entry mijenjani = kreirajEntry(osoba, vir); 

		List dodaniList = dodani.getContent();
		List brisaniList = brisani.getContent();
		List mijenjaniList = mijenjani.getContent();
		
		boolean dodaniDirty = false;
		boolean brisaniDirty = false;
		boolean mijenjaniDirty = false;
		Attribute att = null;
		
		// Sprjecava dvostruko kreiranje atributa hrEduPersonUniqueNumber u istom zahtjevu
		boolean hrEduPersonUniqueNumberPostavljen = false;

		// Membership and ou values are compound, so while the loop runs they are only flagged and
		// are handled after it.
		boolean pripadnostDirty = false;
		boolean vrijednostiZaOuDirty = false;
		if (osoba.isDirty()) {
			String[] dirtyFields = osoba.getDirtyFieldNames();
			for (int i = 0; i < dirtyFields.length; i++) {
				String field = dirtyFields[i];
				if (logger.isDebugEnabled()) logger.debug("field="+field);
				if ("pripadnost".equals(field)) {
					if (logger.isDebugEnabled()) logger.debug("Mijenjana je pripadnost osobe.");
					pripadnostDirty = true;
				}
				else if ("vrijednostiZaOu".equals(field)) {
					if (logger.isDebugEnabled()) logger.debug("Mijenjane su vrijednosti za ou.");
					vrijednostiZaOuDirty = true;
				}
				else {
					String vrijednost = ClassUtils.getAaiFormattedFieldValue(field, osoba);
					// hrEduPersonUniqueNumber is built from several identifiers. The first changed
					// field that maps to it therefore sends the whole attribute as a modification,
					// whatever that field's own status, and any later such field is skipped.
					if (hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(Osoba.getLdapName(field))) {
						// hrEduPersonUniqueNumber je vec postavljen
					}
					else if (!hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(Osoba.getLdapName(field))) {
						att = kreirajHrEduPersonUniqueNumber(osoba, vir);
						hrEduPersonUniqueNumberPostavljen = true;
						mijenjaniList.add(att);
						mijenjaniDirty = true;
					}
					else {
						if (Osoba.isFieldMulti(field)) {
							att = kreirajMultiAttribut(vrijednost, Osoba.getLdapName(field));
						}
						else {
							att = kreirajAttribut(vrijednost, Osoba.getLdapName(field));
						}
						// Status values other than the three constants leave the attribute out of
						// every list.
						if (osoba.getFieldStatus(field) == DODANI) {
							dodaniList.add(att);
							dodaniDirty = true;
						}
						else if (osoba.getFieldStatus(field) == MIJENJANI) {
							mijenjaniList.add(att);
							mijenjaniDirty = true;
						}
						else if (osoba.getFieldStatus(field) == BRISANI) {
							brisaniList.add(att);
							brisaniDirty = true;
						}
					}
				}
			}
		}
		
		// Whenever anything in the membership changes, the full current set of affiliations and
		// the primary affiliation are added to the modify entry, rather than only the changed
		// ones.
		if (pripadnostDirty || osoba.getPripadnost().isDirty()) {
			Pripadnost prip = osoba.getPripadnost();
			Set povezanosti = prip.getPovezanosti();
			if (povezanosti != null) {
				Iterator iterator = povezanosti.iterator();
				while (iterator.hasNext()) {
					Povezanost pov = (Povezanost) iterator.next();
					att = kreirajAttribut(pov.getNaziv(), Pripadnost.getLdapName("povezanosti"));
					mijenjaniList.add(att);
				}
			}
			if (prip.getTemeljnaPovezanost() != null) {
				att = kreirajAttribut(prip.getTemeljnaPovezanost().getNaziv(), Pripadnost.getLdapName("temeljnaPovezanost"));
				mijenjaniList.add(att);
			}
			// This flag is set even when no affiliation attribute was produced, so any membership
			// change leads to a modify entry.
			mijenjaniDirty = true;

			if (prip.isDirty()) {
				String[] dirtyFieldsPrip = prip.getDirtyFieldNames();
				for (int j = 0; j < dirtyFieldsPrip.length; j++) {
					String pripField = dirtyFieldsPrip[j];
					// Povezanosti i temeljna povezanost su vec dodane iznad
					if ("povezanosti".equals(pripField) || "temeljnaPovezanost".equals(pripField))
						continue;
					// Značajke pripadnosti koje kao vrijednost imaju klasu StavkaKataloga moram posebno obraditi.
					// Uključujem polja vrstePosla i uloge
					if ("vrstePosla".equals(pripField) || "uloge".equals(pripField)) {
						if (logger.isDebugEnabled()) logger.debug("Property pripadnosti "+pripField+" se posebno obradjuje jer je to Collection.");
						// A collection of StavkaKataloga becomes one attribute in which every
						// item's naziv is a value; see kreirajAttribut(Collection).
						Collection coll = (Collection)ClassUtils.getFieldValue(pripField, prip);
						att = kreirajAttribut(coll, Pripadnost.getLdapName(pripField)); 
					}
					else {
						String pripValue = ClassUtils.getAaiFormattedFieldValue(pripField, prip);
						if (Pripadnost.isFieldMulti(pripField)) 
							att = kreirajMultiAttribut(pripValue, Pripadnost.getLdapName(pripField)); 
						else
							att = kreirajAttribut(pripValue, Pripadnost.getLdapName(pripField)); 
					}
					// A field with status DODANI is added; for example a newly set role list goes
					// to the add entry as one multi-valued attribute.
					if (prip.getFieldStatus(pripField) == DODANI) {
						dodaniList.add(att);
						dodaniDirty = true;
					}
					// Brisanje datuma isteka temeljne povezanosti salje se kao izmjena
					else if (prip.getFieldStatus(pripField) == MIJENJANI
							|| ("datumIstekaTemPov".equals(pripField) && prip.getFieldStatus(pripField) == BRISANI)) {
						mijenjaniList.add(att);
						mijenjaniDirty = true;
					}
					else if (prip.getFieldStatus(pripField) == BRISANI) {
						brisaniList.add(att);
						brisaniDirty = true;
					}
				}
			}
		}
		
		// All ou values are sent together as one multi-valued attribute in the modify entry. A
		// null set sends nothing, while an empty set sends the attribute with no values.
		if (vrijednostiZaOuDirty) {
			Set<VrijednostZaOu> vrijednostiZaOu = osoba.getVrijednostiZaOu();
			if (vrijednostiZaOu != null) {
				att = kreirajMultiAttribut(null, Osoba.getLdapName("vrijednostiZaOu"));
				Iterator<VrijednostZaOu> iterator = vrijednostiZaOu.iterator();
				while (iterator.hasNext()) {
					VrijednostZaOu vrZaOu = iterator.next();
					att = dodajMultiAttributeValue(att, vrZaOu.getVrijednostOu());
				}
				mijenjaniList.add(att);
				mijenjaniDirty = true;
			}
		}
		
		// Atributi Virtual ID-a
		String[] atributi = VirtualID.popisAtributa();

		// Generic VirtualID attributes are routed by getAttributeStatus. Binary ones are only
		// logged and are never sent.
		for (int i = 0; i < atributi.length; i++) {
			String atribut =atributi[i];
			// Za sada se ne radi sinkronizacija za transfer binarnih podataka
			if (VirtualID.isAttributeBinary(atribut)) {
				if (logger.isDebugEnabled()) logger.debug("Atribut "+atribut+" je binaran");
			}
			else {
				boolean multi = VirtualID.isAttributeMulti(atribut);
				if (logger.isDebugEnabled()) logger.debug("Atribut "+atribut+" je multivalue? "+multi);
				if (logger.isDebugEnabled()) logger.debug("Atribut "+atribut+" je dirty? "+vir.getAttributeStatus(atribut));
				Object[] objs = vir.getAtribut(atribut);
				switch (vir.getAttributeStatus(atribut)) {
				case DODANI:
					if (logger.isDebugEnabled()) logger.debug("Broj atributa je objs.length = "+objs.length);
					// For a multi-valued attribute all stored values go into one attribute; for a
					// single-valued one only the first stored element is used.
					if (multi) {
						att = kreirajMultiAttribut(null, atribut);
						for (int j = 0; j < objs.length; j++) {
							String value = (objs[j]).toString();
							att = dodajMultiAttributeValue(att, value);
						}
						dodaniList.add(att);
					}
					else {
						att = kreirajAttribut(vir.getAtribut(atribut)[0]
								.toString(), atribut);
						dodaniList.add(att);
					}
					dodaniDirty = true;					
					break;
				case BRISANI:
					// A deleted attribute goes to the delete entry under its name, without its
					// former values.
					att = kreirajAttribut("", atribut);
					brisaniList.add(att);
					brisaniDirty = true;
					break;
				case MIJENJANI:
					if (logger.isDebugEnabled()) logger.debug("Broj atributa je objs.length = "+objs.length);
					if (multi) {
						att = kreirajMultiAttribut(null, atribut);
						for (int j = 0; j < objs.length; j++) {
							String value = (objs[j]).toString();
							att = dodajMultiAttributeValue(att, value);
						}
						mijenjaniList.add(att);
					}
					else {
						att = kreirajAttribut(vir.getAtribut(atribut)[0]
								.toString(), atribut);
						mijenjaniList.add(att);

						// Uz promjenu postanskog broja salje se i naziv mjesta
						if (att.getLdapname().equals("postalCode"))
						{
							// The place name is read from the VirtualID's organisational unit, not
							// from the changed attribute.
							att = kreirajAttribut(vir.getAAIOrganizacijskaJedinica()
												.getMjesto().getNaziv(), Mjesto.getLdapName("naziv"));
							mijenjaniList.add(att);									
						}
					}
					mijenjaniDirty = true;					
					break;
				default:
				}
			
			}
		}
		
		// Promijenjena polja Virtual ID-a
		String[] dirtyFields = vir.getDirtyFieldNames();
		if (dirtyFields != null) {
			for (int i = 0; i < dirtyFields.length; i++) {
				String field = dirtyFields[i];
				if (logger.isDebugEnabled()) logger.debug("Field "+field+" je dirty? "+vir.getFieldStatus(field));
				if (logger.isDebugEnabled()) logger.debug(VirtualID.getLdapName(field));

				// This test runs before the switch, so a changed hrEduPersonUniqueNumber field
				// that has not been sent yet is always sent as a modification, whatever its
				// status. Inside the switch such a field only arrives after the attribute has
				// already been sent.
				if (!hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(VirtualID
						.getLdapName(field))) {
					att = kreirajHrEduPersonUniqueNumber(osoba, vir);
					hrEduPersonUniqueNumberPostavljen = true;
					mijenjaniList.add(att);
					mijenjaniDirty = true;
				}
				else {
				switch(vir.getFieldStatus(field)) {
				case DODANI:
					if (!hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(VirtualID
							.getLdapName(field))) {
						att = kreirajHrEduPersonUniqueNumber(osoba, vir);
						hrEduPersonUniqueNumberPostavljen = true;
						mijenjaniList.add(att);
						mijenjaniDirty = true;
					}
					else if (hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(VirtualID
							.getLdapName(field))){
						// hrEduPersonUniqueNumber je vec postavljen
					}
					else {
						// The password goes through kreirajAttributZaPassword, so it is hashed
						// whenever the unit asks for that.
						if ("userPassword".equals(VirtualID.getLdapName(field))) {
							att = kreirajAttributZaPassword(vir);
							if (logger.isDebugEnabled()) logger.debug("attribute: "+marshalToString(att));

							dodaniList.add(att);
							dodaniDirty = true;	

						} else {
							att = kreirajAttribut(ClassUtils.getAaiFormattedFieldValue(field, vir),
															VirtualID.getLdapName(field));

							dodaniList.add(att);
							dodaniDirty = true;						
						}
					}
					break;		
				case MIJENJANI:
					if (!hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(VirtualID
							.getLdapName(field))) {
						att = kreirajHrEduPersonUniqueNumber(osoba, vir);
						hrEduPersonUniqueNumberPostavljen = true;

					} else if (hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(VirtualID
							.getLdapName(field))){
						// Leaves the switch without adding att, so the identifier attribute that
						// was already sent is not added again.
						break;
					}
					else {
						
						if ("userPassword".equals(VirtualID.getLdapName(field))) {
							att = kreirajAttributZaPassword(vir);
							if (logger.isDebugEnabled()) logger.debug("attribute: "+marshalToString(att));
						} else 
							att = kreirajAttribut(ClassUtils.getAaiFormattedFieldValue(field, vir),
																VirtualID.getLdapName(field));
					}
					
					mijenjaniList.add(att);
					mijenjaniDirty = true;						
					break;		
				case BRISANI:
					// A deleted field goes to the delete entry under its LDAP name, without its
					// former value.
					att = kreirajAttribut("", VirtualID.getLdapName(field));
					brisaniList.add(att);
					brisaniDirty = true;						
					break;							
				default:
					break;
				}
				}
				
			}
		}

		// Only the actions that collected at least one attribute reach the container, so an
		// unchanged person produces no entries.
		if (dodaniDirty) {
			if (logger.isDebugEnabled()) logger.debug("Dodajem novi Entry u EntryContainer u listu dodanih");
			cont.dodajEntryUDodani(dodani);
		}
		if (brisaniDirty) {
			if (logger.isDebugEnabled()) logger.debug("Dodajem novi Entry u EntryContainer u listu brisanih");
			cont.dodajEntryUObrisani(brisani);
		}
		if (mijenjaniDirty) {
			if (logger.isDebugEnabled()) logger.debug("Dodajem novi Entry u EntryContainer u listu mijenjanih");
			cont.dodajEntryUIzmjenjeni(mijenjani);
		}
	}

	/**
	 * Poziva se kada je samoDirtyAtributi <code>false</code>.
	 */
	private void kreirajZahtjeveZaDodavanjeKorisnika(final Osoba osoba,
			final VirtualID vir, final EntryContainer cont) throws JAXBException,
			IllegalArgumentException, SecurityException, AAIException {
		// Builds a single add entry. Validation runs first, so a person with missing mandatory
		// data throws before anything is put into the container.
		Entry dodani = kreirajEntry(osoba, vir);
		List dodaniList = dodani.getContent();
		AAIOrganizacijskaJedinica aaiOrgJed = vir.getAAIOrganizacijskaJedinica();

		provjeriPodatkeZaDodavanjeKorisnika(osoba, vir, aaiOrgJed);
		
		Attribute att = null;
		
		// Obavezni atributi
		att = kreirajHrEduPersonUniqueNumber(osoba, vir);
		dodaniList.add(att);
		boolean hrEduPersonUniqueNumberPostavljen = true;
		
		att = kreirajAttribut(new String(osoba.getIme()), Osoba.getLdapName("ime"));
		dodaniList.add(att);
		att = kreirajAttribut(new String(osoba.getPrezime()), Osoba.getLdapName("prezime"));
		dodaniList.add(att);
		att = kreirajAttribut(osoba.getImeIPrezime(), Osoba.getLdapName("imeIPrezime"));
		dodaniList.add(att);
		
		// The place name comes from the unit's Mjesto, which the validation has already checked
		// for null.
		att = kreirajAttribut(new String(aaiOrgJed.getMjesto().getNaziv()), Mjesto.getLdapName("naziv"));
		dodaniList.add(att);
		
		Pripadnost prip = osoba.getPripadnost();
		
		// The validation guarantees at least one affiliation. Each one becomes a separate
		// single-valued attribute under the same LDAP name.
		Set povezanosti = prip.getPovezanosti();
		Iterator iterator = povezanosti.iterator();
		while (iterator.hasNext()) {
			Povezanost pov = (Povezanost) iterator.next();
			att = kreirajAttribut(pov.getNaziv(), Pripadnost.getLdapName("povezanosti"));
			dodaniList.add(att);
		}
		
		att = kreirajAttribut(prip.getTemeljnaPovezanost().getNaziv(), Pripadnost.getLdapName("temeljnaPovezanost"));
		dodaniList.add(att);
	
		// Datum isteka se uvijek salje; ako nije postavljen salje se NONE
		if (prip.getDatumIstekaTemPov() != null) {
			att = kreirajAttribut(ClassUtils.getAaiFormattedFieldValue("datumIstekaTemPov", prip),
					Pripadnost.getLdapName("datumIstekaTemPov"));
		} else {
			// kreirajOsobu turns this marker back into a null expiry date when it reads an entry.
			att = kreirajAttribut(DATUM_ISTEKA_NULL,
					Pripadnost.getLdapName("datumIstekaTemPov"));			
		}
		dodaniList.add(att);

		att = kreirajAttribut(vir.getPostalAddress(), "postalAddress");
		dodaniList.add(att);
		
		att = kreirajAttribut(aaiOrgJed.getNaziv(), AAIOrganizacijskaJedinica.getLdapName("naziv"));
		dodaniList.add(att);

		att = kreirajAttribut(aaiOrgJed.getDnsOznaka(), "hrEduPersonHomeOrg");
		dodaniList.add(att);
		
		// The password is either hashed or sent as it is, depending on the unit's setting.
		att = kreirajAttributZaPassword(vir);
		dodaniList.add(att);
		att = kreirajAttribut(vir.getUid(), VirtualID.getLdapName("uid"));
		dodaniList.add(att);

		att = kreirajAttribut(vir.getHrEduPersonUniqueID(), VirtualID.getLdapName("hrEduPersonUniqueID"));
		dodaniList.add(att);
		
		// Every Osoba field is looked at, not only the changed ones. Fields already written above
		// and the ou values are skipped.
		String[] dirtyFields = osoba.getAllFieldNames();
		for (int i = 0; i < dirtyFields.length; i++) {
			// Obavezna polja su vec dodana iznad
			String field = dirtyFields[i];
			if (obavezniOsoba.contains(field))
				continue;
			if (!field.equals("vrijednostiZaOu")) {
				String vrijednost = ClassUtils.getAaiFormattedFieldValue(field,
						osoba);
				if (vrijednost != null) {
					if ("pripadnost".equals(field)) {
						if (logger.isDebugEnabled())
							logger.debug("Mijenjana je pripadnost osobe.");
						// Only changed Pripadnost fields are written, so membership fields the
						// caller never set are not sent.
						if (prip.isDirty()) {
							String[] dirtyFieldsPrip = prip.getDirtyFieldNames();
							for (int j = 0; j < dirtyFieldsPrip.length; j++) {
								String pripField = dirtyFieldsPrip[j];
								if (obavezniPripadnost.contains(pripField))
									continue;
								// Značajke pripadnosti koje kao vrijednost imaju klasu StavkaKataloga moram posebno obraditi
								if (pripField.equals("uloge") || pripField.equals("vrstePosla")) {
									if (logger.isDebugEnabled())
										logger.debug("Property pripadnosti "+pripField+" se posebno obradjuje jer je to Collection.");
									Collection coll = (Collection)ClassUtils.getFieldValue(pripField, prip);
									att = kreirajAttribut(coll, Pripadnost.getLdapName(pripField)); 
								}
								else {									
									String pripValue = ClassUtils.getAaiFormattedFieldValue(pripField, prip);
									att = kreirajAttribut(pripValue, Pripadnost
											.getLdapName(pripField));									
								}
								dodaniList.add(att);
							}
						}
					}
					else {
						if (Osoba.isFieldMulti(field)) {
							// The flag is already true from the mandatory section, so a field
							// mapping to hrEduPersonUniqueNumber is always skipped at this point.
							if (hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(Osoba.getLdapName(field))) {
								continue;
							}
							else if (!hrEduPersonUniqueNumberPostavljen && "hrEduPersonUniqueNumber".equals(Osoba.getLdapName(field))) {
								att = kreirajHrEduPersonUniqueNumber(osoba, vir);
								hrEduPersonUniqueNumberPostavljen = true;

							}
							else {
								att = kreirajMultiAttribut(vrijednost, Osoba
										.getLdapName(field));
							}
						} else {
							att = kreirajAttribut(vrijednost, Osoba
									.getLdapName(field));
						}
						dodaniList.add(att);

					}
				}
			}
		}

		// Extra VirtualID attributes are sent only when their status is DODANI. Mandatory and
		// binary ones are skipped.
		String[] atributi = VirtualID.popisAtributa();

		for (int i = 0; i < atributi.length; i++) {
			String atribut =atributi[i];

			// Obavezni atributi su vec dodani iznad
			if (obavezniVirtualId.contains(atribut))
				continue;				

			// Za sada se ne radi sinkronizacija za transfer binarnih podataka
			if (VirtualID.isAttributeBinary(atribut)) {
				if (logger.isDebugEnabled()) logger.debug("Atribut "+atribut+" je binaran");
			}
			else {
					boolean multi = VirtualID.isAttributeMulti(atribut);
					if (logger.isDebugEnabled()) logger.debug("Atribut "+atribut+" je multivalue? "+multi);
					if (logger.isDebugEnabled()) logger.debug("Atribut "+atribut+" je dirty? "+vir.getAttributeStatus(atribut));
					Object[] objs = vir.getAtribut(atribut);
					if (logger.isDebugEnabled() && objs != null)
						logger.debug("Broj atributa je objs.length = "+objs.length);
					
					int dodaniAttribut = vir.getAttributeStatus(atribut);
					// With status DODANI, objs must hold at least one value, because the multi
					// branch iterates over it and the single branch reads its first element.
					if (dodaniAttribut == DODANI) {
						if (multi) {
							att = kreirajMultiAttribut(null, atribut);
							for (int j = 0; j < objs.length; j++) {
								String value = (objs[j]).toString();
								att = dodajMultiAttributeValue(att, value);
							}
							dodaniList.add(att);
						}
						else {
							att = kreirajAttribut(vir.getAtribut(atribut)[0].toString(), atribut);
							dodaniList.add(att);
						}
					}																
			}
		}		
		
		if (logger.isDebugEnabled()) logger.debug("Dodajem novi Entry u EntryContainer u listu dodanih");
		cont.dodajEntryUDodani(dodani);
	}
	
	/**
	 * When the unit's isKriptiranjeLozinkiPriIzmjeni is true, the value is "{SHA}" followed by the
	 * base64 SHA-1 digest of the password; otherwise the password is sent as it is.
	 */
	private Attribute kreirajAttributZaPassword(final VirtualID vir) throws JAXBException, AAIException {
		if (vir.getAAIOrganizacijskaJedinica().isKriptiranjeLozinkiPriIzmjeni())
			return kreirajAttribut(LDAP_DIGEST_PREFIX_SHA + sha1Digest(vir.getPassword()), VirtualID.getLdapName("password"));
		return kreirajAttribut(vir.getPassword(), VirtualID.getLdapName("password"));		
	}

	private void provjeriPodatkeZaDodavanjeKorisnika(final Osoba osoba,
			final VirtualID vir, final AAIOrganizacijskaJedinica aaiOrgJed) throws AAIException {
		// Gathers every missing item into one message and throws only once at the end. For
		// example, if ime and uid are missing, the message ends "ime, uid (korisničko ime)." and
		// names both.
		String greska = "Nisu evidentirani obavezni podaci: ";
		boolean greskaPostoji = false; 
		if (osoba.getOIB() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "OIB";
			greskaPostoji = true;
		}
		if (osoba.getIme() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "ime";
			greskaPostoji = true;
		}
		if (osoba.getPrezime()  == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "prezime";
			greskaPostoji = true;
		}
		if (aaiOrgJed.getMjesto() == null || aaiOrgJed.getMjesto().getNaziv() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "mjesto";
			greskaPostoji = true;						
		}		
		if (vir.getAtribut("mail") == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "e-mail";
			greskaPostoji = true;
		}
		if (vir.getPostalAddress() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "poštanska adresa";
			greskaPostoji = true;			
		}
		if (aaiOrgJed.getNaziv() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "naziv organizacijske jedinice";
			greskaPostoji = true;			
		}		
		if (aaiOrgJed.getDnsOznaka() == null) {
			greska = greska +(greskaPostoji ? ", " : "");
			greska = greska + "DNS oznaka organizacijske jedinice";
			greskaPostoji = true;						
		}
		if (vir.getPassword() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "lozinka";
			greskaPostoji = true;						
		}
		if (vir.getUid() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "uid (korisničko ime)";
			greskaPostoji = true;						
		}		
		if (vir.getHrEduPersonUniqueID() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "hrEduPersonUniqueID";
			greskaPostoji = true;						
		}		
		Pripadnost prip = osoba.getPripadnost();
		Set povezanosti = prip.getPovezanosti();
		if (povezanosti == null || povezanosti.isEmpty()) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "povezanost s ustanovom";
			greskaPostoji = true;									
		}
		if (prip.getTemeljnaPovezanost() == null) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "temeljna povezanost s ustanovom";
			greskaPostoji = true;									
		}
		// The period closes the list of missing items. A multi-valued mail check is appended after
		// it, so that text follows the period.
		greska = greska + ".";
		if (vir.getAtribut("mail")!= null && vir.getAtribut("mail").length > 1) {
			greska = greska + (greskaPostoji ? ", " : "");
			greska = greska + "Atribut e-mail ima više vrijednosti.";
			greskaPostoji = true;
		}
		if (greskaPostoji) {
			throw new AAIException(greska);
		}
		
	}
	
	/**
	 * Any akcija other than the three constants returns null. A JAXBException from building the
	 * request is wrapped in AAIException.
	 */
	public static Ldap kreirajLdapZahtjev(final EntryContainer cont, 
			final int akcija) throws AAIException{
		Ldap ldap = null;
		try {
			switch (akcija) {
			case DODANI:
				ldap = kreirajLdap(cont, DODANI);
				break;
			case BRISANI:
				ldap = kreirajLdap(cont, BRISANI);
				break;			
			case MIJENJANI:
				ldap = kreirajLdap(cont, MIJENJANI);
				break;
			default:
			}
		}
		catch (JAXBException e) {
			throw new AAIException("Došlo je do pogreške u kreiranju zahtjeva za imenik: "+e.getMessage(), e);
		}

		return ldap;
	}
	
	/**
	 * An entry whose person cannot be built is counted in the status instead of stopping the whole
	 * run. Only a failure to parse the response throws.
	 */
	public KreiranjeOsobaStatus kreirajOsobe(final String odgovor) throws AAIException {
		List osobe = new ArrayList();
		int brojEntrySNepotpunimPodacima = 0;
		try {
			Ldap ldap = unmarshalFromString(odgovor);
			List entries = ldap.getEntry();
			Iterator entryIter = entries.iterator();
			while (entryIter.hasNext()) {
				Entry entry = (Entry)entryIter.next();
				Osoba osoba = null;
				try {
					osoba = kreirajOsobu(entry);
				} catch (AAIException e) {
					if (logger.isDebugEnabled()) {
						logger.debug("Ne mogu kreirati Osobu za Entry(dn): "+entry.getDn());
						logger.debug("Razlog: "+e.getMessage());
					}
					brojEntrySNepotpunimPodacima++;
				}
				if (osoba != null) {				
					osobe.add(osoba);
				}
			}			
			KreiranjeOsobaStatus status = new KreiranjeOsobaStatus();
			status.setOsobe(osobe);
			status.setBrojIdentiteaSNepotpunimPodacima(brojEntrySNepotpunimPodacima);
			if (logger.isDebugEnabled()) logger.debug("Vraćam listu osoba (size): "+status.getOsobe().size());
			return status;
		}
		catch (JAXBException e) {
			throw new AAIException("Došlo je do pogreške u tumačenju odgovora iz imenika: "+e.getMessage(), e);
		}
	}
	
	/**
	 * Reads the entry in two passes. The first pass gathers the values the factory methods need;
	 * the second fills in the remaining attributes on the objects just built.
	 */
	private Osoba kreirajOsobu(final Entry entry) throws AAIException {
		List atributi = entry.getContent();
		// The dc value is taken from the DN, which must have exactly three comma-separated parts
		// or AAIException is thrown.
		String dc = parseDcFromDn(entry.getDn());
		String ime = null;
		String prezime = null;
		String jmbg = null;
		String oib = null;
		String jmbag = null;
		String nazivAaiOrgJed = null;
		String uid = null;
		String hrEduPersonUniqueID = null;
		String spol = null;
		String nazivMjesto = null;
		String pbr = null;
		String localNo = null;
		String passportNo = null;
		String mbz = null;
		Date datumIstekaTemPov = null;
		Povezanost temeljnaPovezanost = null;
		Set povezanosti = null;
		String dnsOznaka = null;
		// An entry with no attributes throws, and kreirajOsobe counts it as incomplete.
		if (atributi.isEmpty()) {
			throw new AAIException("Nije moguce kreirati osobu iz odgovora jer je lista atributa prazna.");
		}
		Iterator iter = atributi.iterator();
		while (iter.hasNext()) {
			Attribute att = (Attribute) iter.next();
			String ldapName = att.getLdapname();
			// The first pass matches known LDAP names; any other attribute is left for the second
			// pass.
			if ("objectClass".equals(ldapName)) {
				// objectClass se preskace
			}
			else if ("o".equals(ldapName)) {
				nazivAaiOrgJed = extractAttributeValue(att);
			}
			else if ("l".equals(ldapName)) {
				nazivMjesto = extractAttributeValue(att);
			}
			else if ("postalCode".equals(ldapName)) {
				pbr = extractAttributeValue(att);
			}
			else if ("hrEduPersonUniqueNumber".equals(ldapName)) {
				// One attribute holds all the identifiers. Each is extracted by its label, and any
				// label that is absent gives null.
				String unique = extractAttributeValue(att);
				jmbg = extractFromHrEduPersonUniqueNumber(Osoba.JMBG_STRING, unique);
				jmbag = extractFromHrEduPersonUniqueNumber(Osoba.JMBAG_STRING, unique);
				localNo = extractFromHrEduPersonUniqueNumber(Osoba.LOCAL_NO_STRING, unique);
				passportNo = extractFromHrEduPersonUniqueNumber("PASSPORT_NO", unique);
				mbz = extractFromHrEduPersonUniqueNumber("MBZ", unique);
			}
			else if ("hrEduPersonOIB".equals(ldapName)) {
				oib = extractAttributeValue(att);
			}
			else if ("givenName".equals(ldapName)) {
				ime = extractAttributeValue(att);
			}
			else if ("sn".equals(ldapName)) {
				prezime = extractAttributeValue(att);
			}
			else if ("hrEduPersonGender".equals(ldapName)) {
				spol = extractAttributeValue(att);
			}
			else if ("uid".equals(ldapName)) {
				uid = extractAttributeValue(att);
			}
			else if ("hrEduPersonUniqueID".equals(ldapName)) {
				hrEduPersonUniqueID = extractAttributeValue(att);
			}
			else if ("hrEduPersonExpireDate".equals(ldapName)) {
				String datum = extractAttributeValue(att);
				if (logger.isDebugEnabled()) logger.debug("DATUM: "+datum);
				// The first eight characters are read as four digits of year, two of month and two
				// of day. Calendar months start at zero, hence the minus one. Time-of-day fields
				// keep the values of the current time.
				if (datum !=null && !datum.equals(DATUM_ISTEKA_NULL)) {
					Calendar cal = Calendar.getInstance();
					cal.set(Calendar.YEAR, Integer.parseInt(datum.substring(0, 4)));
					cal.set(Calendar.MONTH, Integer.parseInt(datum.substring(4, 6)) - 1);
					cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(datum.substring(6, 8)));
					datumIstekaTemPov = cal.getTime();
				}
			}
			else if ("hrEduPersonPrimaryAffiliation".equals(ldapName)) {
				temeljnaPovezanost = Povezanost.getInstance(extractAttributeValue(att));
			}
			else if ("hrEduPersonAffiliation".equals(ldapName)) {
				// extractAttributeValue joins several values with ";", and this splits them back
				// into one Povezanost each. A second attribute with the same name would replace
				// the set.
				povezanosti = new HashSet(5);
				String povezanostiKonkat = extractAttributeValue(att);
				StringTokenizer tokenizer = new StringTokenizer(povezanostiKonkat, ";");
				while (tokenizer.hasMoreElements()) {
					String value = (String) tokenizer.nextElement();
					povezanosti.add(Povezanost.getInstance(value));
				}
			}
			else if ("hrEduPersonHomeOrg".equals(ldapName)) {
				dnsOznaka = extractAttributeValue(att);
			}
		}
		
		// Builds the unit, person, VirtualID and membership from the values of the first pass.
		// Missing values go into the factory calls as null.
		Mjesto mjesto = new Mjesto(pbr, nazivMjesto);
		AAIOrganizacijskaJedinica aaiOrgJed = AAIOrganizacijskaJedinica.getInstance(dc, nazivAaiOrgJed, mjesto);
		if (dnsOznaka != null) {
			aaiOrgJed.setDnsOznaka(dnsOznaka);
		}
		Osoba osoba;
		if (jmbag != null) {
			osoba = Osoba.getInstance(null, ime, jmbg == null ? null : jmbg.toCharArray(), oib == null ? null : oib.toCharArray(),
				jmbag.toCharArray(), aaiOrgJed, prezime, spol, null, null, null);
		} else {
			osoba = Osoba.getInstance(null, ime, jmbg == null ? null : jmbg.toCharArray(), oib == null ? null : oib.toCharArray(), 
					null, aaiOrgJed, prezime, spol, null, null, null);
		}
		VirtualID vid;
		if (localNo != null) {
			vid = VirtualID.getInstance(uid, hrEduPersonUniqueID,
					localNo.toCharArray(), aaiOrgJed);
		} else {
			vid = VirtualID.getInstance(uid, hrEduPersonUniqueID, null, aaiOrgJed); 
		}
		
		Pripadnost pripadnost = Pripadnost.getInstance(aaiOrgJed, datumIstekaTemPov, temeljnaPovezanost, povezanosti);
		osoba.setPripadnost(pripadnost);
		if (mbz != null) {
			vid.setMBZ(mbz.toCharArray());
		}
		if (passportNo != null) {
			vid.setPassportNo(passportNo.toCharArray());
		}
		osoba.dodajVirtualID(vid);
		
		// Obrada ostalih postojećih atributa
		iter = atributi.iterator();
		while (iter.hasNext()) {
			Attribute att = (Attribute)iter.next();
			String ldapName = att.getLdapname();
			if (Osoba.containsAttribute(ldapName)) {
				if (!Osoba.isInitial(Osoba.getFieldName(ldapName))) {
					String fieldname = Osoba.getFieldName(ldapName);
					if (fieldname != null && !Osoba.isFieldMulti(fieldname)) {
						ClassUtils.setAaiFormattedFieldValue(Osoba.getFieldName(ldapName),((Value)att.getValue().get(0)).getContent(), osoba);
					}
				}
			} else if (VirtualID.containsAttribute(ldapName)) {
				if (!VirtualID.isInitial(VirtualID.getFieldName(ldapName))) {
					String fieldname = VirtualID.getFieldName(ldapName);
					if (fieldname != null && !VirtualID.isFieldMulti(fieldname))
						ClassUtils.setAaiFormattedFieldValue(VirtualID.getFieldName(ldapName),((Value)att.getValue().get(0)).getContent(), vid);
				}
			} else if (VirtualID.isAttributeDefined(ldapName)) {
				// One value is stored with dodajAtribut and several with dodajMultiAtribut,
				// keeping their order.
				if (att.getValue().size() < 2) 
					vid.dodajAtribut(ldapName, ((Value)att.getValue().get(0)).getContent());
				else {
					Collection values = new ArrayList(5);
					Iterator iterator = att.getValue().iterator();
					while(iterator.hasNext()) {
						Value element = (Value) iterator.next();
						values.add(element.getContent());
					}
					vid.dodajMultiAtribut(ldapName, values.toArray());
				}
			} else if (Pripadnost.containsAttribute(ldapName)) {
				if (!Pripadnost.isInitial(Pripadnost.getFieldName(ldapName))) {
					String fieldName = Pripadnost.getFieldName(ldapName);
					// Every value of a roles or job-type attribute becomes a separate catalog
					// item.
					if (fieldName.equals("uloge")|| fieldName.equals("vrstePosla")) {
						Iterator iterator = att.getValue().iterator();
						while (iterator.hasNext()) {
							Value value = (Value) iterator.next();
							String pripValue = value.getContent();
							if (fieldName.equals("uloge")) {
								pripadnost.dodajUlogu(StavkaKataloga.getInstance(pripValue));
							}
							else {
								pripadnost.dodajVrstuPosla(StavkaKataloga.getInstance(pripValue));
							}
						}
					}
					else {
						ClassUtils.setAaiFormattedFieldValue(Pripadnost.getFieldName(ldapName),((Value)att.getValue().get(0)).getContent(), pripadnost);
					}
				}
			} 
		}
		
		// Vrijednosti ucitane iz imenika ne smiju biti oznacene kao promijenjene
		osoba.resetDirtyChecking();
		
		if (logger.isDebugEnabled()) logger.debug("Vracam osobu: "+osoba.getCn());
		
		return osoba;
	}
	
	/**
	 * A single value is returned as it is; several values are joined, for example "a" and "b" give
	 * "a;b".
	 */
	private String extractAttributeValue(final Attribute att) {
		String attValue = null;
		if (att != null) {
		
			List values = att.getValue();
			if (values !=null) {
				if (values.size() == 1) {
					attValue = ((Value)values.get(0)).getContent();
				}
				else {
					// Vise vrijednosti spajaju se znakom ';'
					StringBuffer sb = new StringBuffer();
					boolean prviProlaz = true;
					Iterator it = values.iterator();
					while (it.hasNext()) {
						if (!prviProlaz) {
							sb.append(";");
						}
						Value value = (Value)(it.next());
						sb.append(value.getContent());
						prviProlaz = false;
					}
					attValue = sb.toString();
				}
			}
			// The gender value "1" becomes "M" and "2" becomes "Ž"; any other value is returned
			// unchanged.
			if (att.getLdapname().equals("hrEduPersonGender")) {
				if (attValue.equals("1"))
					attValue = "M";
				else if (attValue.equals("2"))
					attValue = "Ž";
			}
		}
		return attValue;
	}
	
	/**
	 * For example, with token "MBZ" and unique "MBZ: 123;PASSPORT_NO: X", the label is found at 0,
	 * the start becomes 0+3+2=5, the next ";" is at 8, and the result is "123".
	 */
	private String extractFromHrEduPersonUniqueNumber(final String token, 
			final String unique) {
		String number = null;
		int pocetak = unique.indexOf(token);
		if (pocetak != -1) {
			// Preskace se oznaka i separator ": "
			pocetak = pocetak + token.length() + 2;
			int kraj = unique.indexOf(";", pocetak);
			// When the label stands at the very end with nothing after its separator, the result
			// is null.
			if (pocetak < unique.length()) {
				if (kraj != -1)	{
					number = unique.substring(pocetak, kraj);
				}
				else {
					number = unique.substring(pocetak);
				}
			}
		}
		return number;
	}
	
	public static void main(final String[] args) throws JAXBException, AAIException {
		// Prints "ustanova", the first dc value of the sample base.
		System.out.println(kreirajDcIzWsBase("dc=ustanova,dc=example"));
		
	}
	
	/**
	 * Builds one multi-valued attribute with a "LABEL: number" value for each identifier present,
	 * in a fixed order. If no identifier is present, the attribute has no values.
	 */
	private Attribute kreirajHrEduPersonUniqueNumber(final Osoba osoba, 
			final VirtualID virtualId) throws AAIException, JAXBException {
		Attribute attribute = kreirajMultiAttribut(null, "hrEduPersonUniqueNumber");
		
		if (osoba.getJMBG() != null)
				attribute = dodajMultiAttributeValue(attribute, Osoba.JMBG_STRING + ": "
					+ new String(osoba.getJMBG()));
		if (osoba.getJMBAG() != null)
				attribute = dodajMultiAttributeValue(attribute, Osoba.JMBAG_STRING + ": "
					+ new String(osoba.getJMBAG()));
		if (virtualId.getLocalNo() != null)
				attribute = dodajMultiAttributeValue(attribute, Osoba.LOCAL_NO_STRING + ": "
					+ new String(virtualId.getLocalNo()));
		if (virtualId.getMBZ() != null)
				attribute = dodajMultiAttributeValue(attribute, "MBZ" + ": "
					+ new String(virtualId.getMBZ()));
		if (virtualId.getPassportNo() != null) 
				attribute = dodajMultiAttributeValue(attribute, "PASSPORT_NO" + ": "
						+ new String(virtualId.getPassportNo()));
					
		if (logger.isDebugEnabled()) logger.debug("attribute: "
				+ marshalToString(attribute));
				
		return attribute;
	}
	
	/**
	 * For example, "uid=mperic,dc=ustanova,dc=hr" splits into three tokens; the second is
	 * "dc=ustanova", and dropping its first three characters gives "ustanova".
	 */
	private static String parseDcFromDn(final String dn) throws AAIException {
		StringTokenizer st = new StringTokenizer(dn, ",");
		if (st.countTokens() != 3) {
			throw new AAIException("Atribut [dn] elementa [entry] nije dobro oblikovan! "+
					"dn =  "+dn);
		}
		st.nextToken();
		String rez = st.nextToken();
		rez = rez.substring(3);
		return rez;
	}
	
	public static Ldap unmarshalFromString(final String response) 
		throws JAXBException {
		// Parsing is done by LdapXpathBuilder, not by the shared unmarshaller.
		LdapXpathBuilder builder = new LdapXpathBuilder();
		return builder.build(response);
	}
	
	public static String marshalToString(final Ldap ldap) throws AAIException {
		// Returns null when there is nothing to send, so callers must treat null as no request.
		if (ldap == null || ldap.getEntry().isEmpty()) {
			return null;
		}
		try {
			init();
			// Formatted output is set on the shared marshaller every time before it is used.
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			
			StringWriter writer = new StringWriter();
			marshaller.marshal(ldap, writer);
			return writer.toString();
		}
		catch (JAXBException e) {
			throw new AAIException(
					"Došlo je do JAXB pogreške u kreiranju zahtjeva za imenik: "+e.getMessage(), e);
		} 
	}
	
	/**
	 * Same rendering for a single entry; within the code shown, only the Attribute overload is
	 * used, and only for debug logging.
	 */
	static String marshalToString(final Entry entry) throws AAIException {
		try {
			init();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			StringWriter writer = new StringWriter();
			marshaller.marshal(entry, writer);
			return writer.toString();
		}
		catch (JAXBException e) {
			throw new AAIException(
					"Došlo je do JAXB pogreške u kreiranju zahtjeva za imenik: "+e.getMessage(), e);
		}		
	}
	
	static String marshalToString(final Attribute attribute) throws AAIException {
		try {
			init();
			marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			StringWriter writer = new StringWriter();
			marshaller.marshal(attribute, writer);
			return writer.toString();
		}
		catch (JAXBException e) {
			throw new AAIException(
					"Došlo je do JAXB pogreške u kreiranju zahtjeva za imenik: "+e.getMessage(), e);
		}		

	}	
	
	/**
	 * Creates an attribute with one value. A null value leaves it with no values.
	 */
	private Attribute kreirajAttribut(final String vrijednost, final String imeAtributa) 
		throws JAXBException {
		Attribute atr = objFactory.createAttribute();
		atr.setLdapname(imeAtributa);
		dodajMultiAttributeValue(atr, vrijednost);
		return atr;
	}
	
	/**
	 * Strings are used as they are, catalog items contribute their naziv and any other element is
	 * ignored. A null collection gives an attribute with no values.
	 */
	private Attribute kreirajAttribut(final Collection coll, final String imeAtributa) throws JAXBException {
		Attribute atr = objFactory.createAttribute();
		atr.setLdapname(imeAtributa);
		Object vrijednost = null;
		Collection resColl = null;
		if (coll == null) {
			resColl = new ArrayList(0);
		}
		else {
			resColl = coll;
		}
		Iterator iter = resColl.iterator();
		while (iter.hasNext()) {
			vrijednost = iter.next();
			if (vrijednost instanceof String) {
				dodajMultiAttributeValue(atr, (String)vrijednost);
			}
			else if (vrijednost instanceof StavkaKataloga) {
				dodajMultiAttributeValue(atr, ((StavkaKataloga)vrijednost).getNaziv());
			}
		}
		return atr;
	}

	
	private Attribute kreirajMultiAttribut(final String vrijednost, final String imeAtributa) throws JAXBException {
		Attribute atr = objFactory.createAttribute();
		atr.setLdapname(imeAtributa);
		List values = atr.getValue();
		
		// With a null value the attribute starts empty, to be filled later through
		// dodajMultiAttributeValue.
		if (vrijednost != null) {
			Value novi = objFactory.createValue();
			novi.setContent(vrijednost);
			values.add(novi);
		}
		return atr;
	}
	
	private Attribute dodajMultiAttributeValue(final Attribute att, 
			final String vrijednost) throws JAXBException {
		// Null values are ignored. The same attribute is returned, so callers that reassign the
		// result keep the same object.
		List multiList = att.getValue();
		if (vrijednost !=null) {
			Value novi = objFactory.createValue();
			novi.setContent(vrijednost);
			multiList.add(novi);
		}
		return att;
	}	
	
	private Entry kreirajEntry (final Osoba osoba, final VirtualID virtualId) throws JAXBException {
		Entry entry = objFactory.createEntry();
		AAIOrganizacijskaJedinica aaiOrgJed = virtualId
				.getAAIOrganizacijskaJedinica();
		
		// For example, uid "mperic" in a unit with dc "ustanova" gives
		// "uid=mperic,dc=ustanova,dc=hr"; parseDcFromDn needs exactly this three-part form.
		entry.setDn("uid="+virtualId.getUid()+","+kreirajDc(aaiOrgJed.getDc()));
		
		return entry;
	}
	
	private static Ldap kreirajLdap(final EntryContainer cont, final int akcija) throws JAXBException {
		// Copies every entry of the chosen list into a new Ldap. An unknown akcija gives an Ldap
		// with no entries, which marshalToString then turns into null.
		Ldap ldap = objFactory.createLdap();
		List entry = ldap.getEntry();
		switch (akcija) {
		case DODANI:
			entry.addAll(cont.getDodani());
			break;
		case BRISANI:
			entry.addAll(cont.getObrisani());
			break;			
		case MIJENJANI:
			entry.addAll(cont.getIzmjenjeni());
			break;
		default:
		}
		
		return ldap;		
	}


	private static String sha1Digest (final String tekst) throws AAIException {
		String base64Digest = null;
		try {
			MessageDigest md = MessageDigest.getInstance(SHA_1);
			// getBytes uses the platform's default charset. The 20-byte digest encodes to 28
			// base64 characters.
			md.update(tekst.getBytes());
			byte[] bytedigest = md.digest();
			base64Digest = Base64.encodeBytes(bytedigest);		    
		    
		}
		catch (NoSuchAlgorithmException e) {
			throw new AAIException(
					"Digest alogoritam SHA-1 nije podržan. Potrebno je provjeriti JVM koji se koristi.");
		}
		return base64Digest;		
	}
	
	static String kreirajDc(final String dc) {
		// For example, "ustanova" gives "dc=ustanova,dc=hr".
		return new StringBuilder().append("dc=").append(dc).append(",").append("dc=hr").toString();
	}	
	
	/**
	 * Izdvaja vrijednost prve dc komponente iz baze web servisa.
	 * @param base (u formi dc=nešto,dc=hr)
	 * @return vrijednost prve dc komponente
	 */
	static String kreirajDcIzWsBase(String base) {
		// For example, "dc=ustanova,dc=hr" first becomes "ustanova,dc=hr" and is then cut at the
		// comma, giving "ustanova". The input must start with a three-character prefix and must
		// contain a comma.
		String rez = base.substring(3);
		int indeksZarez = rez.indexOf(",");
		rez = rez.substring(0, indeksZarez);
		return rez;
	}

}
