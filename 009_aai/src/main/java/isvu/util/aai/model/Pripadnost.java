package isvu.util.aai.model;

import hr.fer.zpm.common.DoubleHashMap;

import isvu.util.aai.helpers.DirtyAware;
import isvu.util.aai.helpers.DirtyCheckHelper;
import isvu.util.aai.helpers.LdapHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Model podataka o pripadnosti (osobe) ustanovi.
 *
 */
public final class Pripadnost implements DirtyAware {

    /**
     * log4j logger koji se koristi u klasi.
     */
    private static Logger logger = Logger.getLogger(Pripadnost.class);

    /**
     * Datum isteka temeljne povezanosti (LDAP name : hrEduPersonExpireDate)
     */
    private Date datumIstekaTemPov;

    /**
     * Temeljna povezanost s ustanovom (LDAP name : hrEduPersonPrimaryAffiliation).
     */
    private Povezanost temeljnaPovezanost;

    /**
     * Povezanosti osobe s ustanovom (LDAP name : hrEduPersonAffiliation).
     */
    private Set povezanosti = new HashSet();

    /**
     * Organizacijska jedinica unutar ustanove (obvezni objekt).
     */
    private OrganizacijskaJedinica orgJed;

    /**
     * Pozicija osobe u ustanovi.
     */
    private StavkaKataloga polozaj;

    /**
     * Vrste posla koje osoba obavlja unutar ustanove.
     */
    private Set vrstePosla = new HashSet();

    /**
     * Uloge koje osoba obavlja unutar ustanove.
     */
    private Set uloge = new HashSet();

    /**
     * Pomoćni objekt za dirty-checking.
     */
    private final DirtyCheckHelper dirtyChecker = new DirtyCheckHelper(new ArrayList());

    /**
     * Pomoćni objekt za interpretaciju LDAP atributa
     */
    private static LdapHelper ldapHelper;

    /**
     * Strukture koja opisuje sva moguća polja u klasi
     */
    private static Map fields = new HashMap();

    /**
     * Maps field names to LDAP attribute names. The third value is the initial flag read by
     * isInitial.
     */
    private static DoubleHashMap ldapNames;

    static {
        // TRUE marks a multi-valued field, as read by isFieldMulti.
        fields.put("temeljnaPovezanost", Boolean.FALSE);
        fields.put("povezanosti", Boolean.TRUE);
        fields.put("polozaj", Boolean.FALSE);
        fields.put("vrstePosla", Boolean.TRUE);
        fields.put("uloge", Boolean.TRUE);
        fields.put("datumIstekaTemPov", Boolean.FALSE);

        // The helper below is initialised from this map, so every entry must be in place before
        // init runs.
        ldapNames = new DoubleHashMap(10);
        ldapNames.put("polozaj", "hrEduPersonTitle", Boolean.FALSE);
        ldapNames.put("povezanosti", "hrEduPersonAffiliation", Boolean.TRUE);
        ldapNames.put("temeljnaPovezanost", "hrEduPersonPrimaryAffiliation", Boolean.TRUE);
        ldapNames.put("datumIstekaTemPov", "hrEduPersonExpireDate", Boolean.TRUE);
        ldapNames.put("vrstePosla", "hrEduPersonStaffCategory", Boolean.FALSE);
        ldapNames.put("uloge", "hrEduPersonRole", Boolean.FALSE);

        ldapHelper = new LdapHelper();
        ldapHelper.init(ldapNames);
    }

    /**
     * Konstruktor objekta sa zadavanjem vrijednosti svih atributa.
     *
     * @param orgjed org.jed. u kojoj je osoba pripadnik.
     * @param datumPov datum isteka temeljne povezanosti (hrEduPersonExpireDate).
     * @param polozaj pozicija osobe u ustanovi.
     * @param povezanosti povezanosti osobe s ustanovom (hrEduPersonAffiliation).
     * @param povezanost temeljna povezanost osobe s ustanovom (hrEduPersonPrimaryAffiliation).
     * @param uloge uloge koje osoba obavlja unutar ustanove.
     * @param posla vrste posla koje osoba obavlja unutar ustanove.

     * @throws InstantiationException
     */
    private Pripadnost(final OrganizacijskaJedinica orgjed,
            final Date datumPov, final StavkaKataloga polozaj,
            final Set povezanosti, final Povezanost povezanost,
            final Set uloge, final Set posla) throws InstantiationException {

        super();

        // Validation runs first, so a missing orgJed aborts construction before any field is set.
        setConstructorProperties(orgjed, datumPov, povezanosti, povezanost);

        this.polozaj = polozaj;

        // Uloge and posla are taken as given and may be null. The add methods therefore create a
        // set on demand.
        this.uloge = uloge;
        this.vrstePosla = posla;

    }

    /**
     * Konstruktor objekta s obaveznim atributima.
     *
     * @param orgjed org.jed. u kojoj je osoba pripadnik.
     * @param datumPov datum isteka temeljne povezanosti (hrEduPersonExpireDate).
     * @param povezanosti povezanosti osobe s ustanovom (hrEduPersonAffiliation).
     * @param povezanost temeljna povezanost osobe s ustanovom (hrEduPersonPrimaryAffiliation).
     */
    private Pripadnost(final OrganizacijskaJedinica orgjed,
            final Date datumPov,
            final Set povezanosti, final Povezanost povezanost) {

        // The other fields keep their declared values: polozaj is null, and uloge and vrstePosla
        // are empty sets.
        setConstructorProperties(orgjed, datumPov, povezanosti, povezanost);

    }

    private void setConstructorProperties(final OrganizacijskaJedinica orgjed, final Date datumPov,
            final Set povezanosti, final Povezanost povezanost) throws IllegalArgumentException {

        // orgJed is mandatory because equals and hashCode dereference it.
        if (orgjed == null) {
            IllegalArgumentException e = new IllegalArgumentException(
            "Objekt nije u potpunosti inicijaliziran: nedostaje property [orgJed].");
            if (logger.isDebugEnabled()) {
                logger.debug("Pogreška u konstruktoru", e);
            }
            throw e;
        }

        this.orgJed = orgjed;
        this.datumIstekaTemPov = datumPov;

        // Stored as given. Unlike setPovezanosti, no check for null or an empty set is done here.
        this.povezanosti = povezanosti;
        this.temeljnaPovezanost = povezanost;

    }

    /**
     * Metoda za kreiranje objekta Pripadnost.
     *
     * @param orgjed org.jed. u kojoj je osoba pripadnik.
     * @param datumIsteka datum isteka temeljne povezanosti.
     * @param povezanosti povezanosti osobe s ustanovom.
     * @param primarna temeljna povezanost osobe s ustanovom.
     *
     * @return objekt Pripadnost.
     */
    public static Pripadnost getInstance(final OrganizacijskaJedinica orgjed,
            final Date datumIsteka, final Povezanost primarna,
            final Set povezanosti) {
        // Argument order differs between factory and constructor: primarna comes before
        // povezanosti here and after it in the constructor.
        return new Pripadnost(orgjed, datumIsteka, povezanosti, primarna);
    }

    /**
     * Redefinira metodu equals.
     *
     * @param obj instanca objekta s kojom se uspoređuje promatrani objekt.
     */
    public boolean equals(final Object obj) {
        // Identity rests on orgJed alone. Two affiliations with the same unit are equal whatever
        // their other fields hold.
        if (this == obj)
            return true;
        if (!(obj instanceof Pripadnost))
            return false;
        final Pripadnost other = (Pripadnost) obj;

        if (!this.getOrgJed().equals(other.getOrgJed()))
            return false;

        return true;
    }

    /**
     * Redefinira metodu hashCode.
     */
    public int hashCode() {
        int result = 17;
        // Uses only orgJed, matching equals.
        result = 37 * result + this.getOrgJed().hashCode();
        return result;
    }

    /**
     * Pomoćn metod za ispis objekta.
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Pripadnost[");
        sb.append(this.getOrgJed());
        sb.append("; ");
        sb.append(this.getPolozaj());
        sb.append("; ");
        sb.append(this.getTemeljnaPovezanost());
        sb.append("; ");
        if (this.getDatumIstekaTemPov() != null) {
            // A new formatter is made on each call because SimpleDateFormat is not thread-safe.
            // The output looks like "dd.MM.yyyy." with a trailing dot.
            SimpleDateFormat df = new SimpleDateFormat("dd.MM.yyyy.");
            sb.append(df.format(this.getDatumIstekaTemPov()));
        } else {
            sb.append("null");
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * reinicijalizacija internih struktura potrebnih za dirty-checking
     */
    public void resetDirtyChecking() {
        // Clears only this object's state. Osoba calls this from its own reset.
        dirtyChecker.resetDirtyChecking();
    }

    /**
     * Vraća organizacijsku jedninicu osobe.
     *
     * @return orgjed
     */
    public OrganizacijskaJedinica getOrgJed() {
        return this.orgJed;
    }

    /**
     * Vraća datum isteka temeljne povezanosti.
     *
     * @return datumIstekaTemPov
     */
    public Date getDatumIstekaTemPov() {
        return this.datumIstekaTemPov;
    }

    /**
     * Vraća povezanosti.
     *
     * @return povezanosti
     */
    public Set getPovezanosti() {
        return this.povezanosti;
    }

    /**
     * Vraća temeljnu povezanost osobe s ustanovom.
     *
     * @return temeljnaPovezanost
     */
    public Povezanost getTemeljnaPovezanost() {
        return this.temeljnaPovezanost;
    }

    /**
     * Vraća pozicija osobe.
     *
     * @return Pozicija osobe.
     */
    public StavkaKataloga getPolozaj() {
        return this.polozaj;
    }

    /**
     * Vraća uloge osobe.
     *
     * @return uloge
     */
    public Set getUloge() {
        return  this.uloge;
    }


    /**
     * Vraća vrsta posla osobe.
     *
     * @return posao
     */
    public Set getVrstePosla() {
        return  this.vrstePosla;
    }

    /**
     * Postavlja uloge osobe u ciljnoj ustanovi.
     *
     * @param uloge uloge
    */
    public void setUloge(final Set uloge) {
        this.uloge = uloge;
        setFieldDirty("uloge", this.uloge);
    }

    /**
     * Dodaje novu ulogu.
     *
     * @param uloga uloga
    */
    public void dodajUlogu(final StavkaKataloga uloga) {
        // The set can be null after setUloge(null). Adding through this method marks the
        // field dirty.
        if (this.uloge == null) {
            this.uloge = new HashSet(5);
        }
        this.uloge.add(uloga);
        setFieldDirty("uloge", this.uloge);
    }

    /**
     * Postavlja vrste poslova koje osoba obavlja u ciljnoj ustanovi.
     *
     * @param vrstePosla vrste posla
    */
    public void setVrstePosla(final Set vrstePosla) {
        this.vrstePosla = vrstePosla;
        setFieldDirty("vrstePosla", this.vrstePosla);
    }

    /**
     * Metoda za dodavanje dodatne vrste posla koje osoba obavlja u ciljnoj
     * ustanovi.
     *
     * @param vrstaPosla vrsta posla
    */
    public void dodajVrstuPosla(final StavkaKataloga vrstaPosla) {
        // Same lazy creation as for uloge. The addition is marked dirty.
        if (this.vrstePosla == null) {
            this.vrstePosla = new HashSet(5);
        }
        this.vrstePosla.add(vrstaPosla);
        setFieldDirty("vrstePosla", this.vrstePosla);
    }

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

    public int getFieldStatus(final String fieldName) {
        return dirtyChecker.getFieldStatus(fieldName);
    }

    private void setFieldDirty(final String fieldName, final Object fieldValue) {
        dirtyChecker.setFieldDirty(fieldName, fieldValue, isInitial(fieldName));
    }

    /**
     * Postavlja datum isteka mandata temeljne povezanosti.
     *
     * @param datumIstekaTemPov datum isteka
     */
    public void setDatumIstekaTemPov(final Date datumIstekaTemPov) {
        this.datumIstekaTemPov = datumIstekaTemPov;
        setFieldDirty("datumIstekaTemPov", this.datumIstekaTemPov);
    }

    /**
     * Postavlja poziciju osobe unutar ustanove.
     *
     * @param polozaj pozicija
     */
    public void setPolozaj(final StavkaKataloga polozaj) {
        this.polozaj = polozaj;
        setFieldDirty("polozaj", this.polozaj);
    }

    /**
     * Postavlja temeljnu povezanost osobe s ustanovom.
     *
     * @param temeljnaPovezanost temeljna povezanost
     */
    public void setTemeljnaPovezanost(
            final Povezanost temeljnaPovezanost) {
        this.temeljnaPovezanost = temeljnaPovezanost;
        setFieldDirty("temeljnaPovezanost", this.temeljnaPovezanost);
    }

    /**
     * Postavlja povezanost osobe s ustanovom (s provjerom obaveznosti atributa).
     *
     * @param povezanosti povezanosti
     */
    public void setPovezanosti(final Set povezanosti) {
        /* Provjera jer postoji obaveznost unosa atributa */
        if (povezanosti != null && !povezanosti.isEmpty()) {
            // A null or empty set is rejected and the previous value is kept.
            this.povezanosti = povezanosti;
            setFieldDirty("povezanosti", this.povezanosti);
        } else {
            // The message names the LDAP attribute, which is looked up through the static helper.
            throw new IllegalArgumentException(
                    "Atribut \"Povezanost s ustanovom\" ("
                            + getLdapName("povezanosti") + ") je obavezan");
        }

    }

    /**
     * Metod provjerava je li polje označeno kao inicijalno.
     */
    public static boolean isInitial(final String fieldName) {
        return ldapHelper.isInitial(fieldName);
    }

    /**
     * Metod provjerava može li atribut specificiranog naziva imati više vrijednosti.
     */
    public static boolean isFieldMulti(final String fieldname) throws IllegalArgumentException {
        // A name that is not in fields gives NullPointerException on unboxing.
        return ((Boolean) fields.get(fieldname)).booleanValue();
    }

    public static boolean containsAttribute(final String attributeName) {
        return ldapHelper.containsAttribute(attributeName);
    }

    public static String getFieldName(final String ldapName) throws IllegalArgumentException {
        return ldapHelper.getFieldName(ldapName);
    }

    public static String getLdapName(final String fieldName) throws IllegalArgumentException {
        return ldapHelper.getLdapName(fieldName);
    }

}
