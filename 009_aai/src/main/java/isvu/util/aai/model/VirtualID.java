package isvu.util.aai.model;

import hr.fer.zpm.common.DoubleHashMap;

import isvu.util.aai.helpers.DirtyAware;
import isvu.util.aai.helpers.DirtyCheckHelper;
import isvu.util.aai.helpers.LdapHelper;
import isvu.util.aai.helpers.QbeAware;
import isvu.util.aai.helpers.QbeHelper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.apache.log4j.Logger;

/**
 * Klasa <i>VirtualID</i> predstavlja temeljni identifikacijski element
 * sustava AAI. Elektronički identitet osobe sastoji se od jednog ili više virtualID-a.
 * Povrh toga, potrošači ove klase ne ovise direktno o vrsti izvora i obliku
 * podataka iz kojeg su podaci dohvaćeni (AAI baza, LDAP directory).
 */
public final class VirtualID implements DirtyAware, QbeAware {

  /**
   * Logger
   */
  private static Logger logger = Logger.getLogger(Osoba.class);

  /**
   * Globalni objekt kroz koji se dohvacaju LDAP imena propertyja.
   */
  private static LdapHelper ldapHelper;

  /**
   * Mapa koja sadrzi informaciju o atributima i njihovim svojstvima.<br>
   * Kljucevi atributi su atribut:String; vrijednosti su: Boolean, tj.
   * je li odgovarajuci atribut multivalued
   */
  private static Map attributes = new HashMap();

  /**
   * Mapa koja povezuje imena propertyja s LDAP imenima i oznakom initial.
   */
  private static DoubleHashMap ldapNames;

  private static Map fields;

  /**
   * Mapa u kojoj se nalaze vrijednosti atributa koji su zadani u trenutnom VirtualID objektu.
   */
  private Map attValues = new HashMap();

  /**
   * Mapa u koju se spremaju stare vrijednosti atributa.
   */
  private Map oldValues = new HashMap();

  private DirtyCheckHelper dirtyChecker = new DirtyCheckHelper(new ArrayList());

  /**
   *  Korisnicko ime korisnika virtualnog identiteta.<br>
   *  UID nije binarni atribut.
   */
  private String uid;

  /**
   *  Korisnicka lozinka virtualnog identiteta.<br>
   *  password nije binarni atribut.
   */
  private String password;

  /**
   * MBZ nije binarni atribut.
   */
  private char[] MBZ;

  /**
   * 	Broj putovnice<br>
   * 	passporNo nije binarni atribut.
   */
  private char[] passportNo;

  /**
   * 	Lokacijski dodijeljeni broj u sustavu<br>
   * 	localNo nije binarni atribut.
   */
  private char[] localNo;


  /**
   * Sluzbeno dodijeljeni broj
   */
  private String hrEduPersonUniqueID;

  /**
   * AAIOrganizacijskaJedinica
   */
  private AAIOrganizacijskaJedinica aAIOrganizacijskaJedinica;

  // QBE:

  private QbeHelper qbeHelper;

  // STATIC

  /**
   * Staticki blok u kojem se definiraju nazivi atributa.<br>
   */
  static {

    attributes.put("ou", Boolean.TRUE);
    attributes.put("roomNumber", Boolean.TRUE);
    attributes.put("telephoneNumber", Boolean.TRUE);
    attributes.put("hrEduPersonExtensionNumber", Boolean.TRUE);
    attributes.put("facsimileTelephoneNumber", Boolean.TRUE);
    attributes.put("mobile", Boolean.TRUE);
    attributes.put("homePostalAddress", Boolean.TRUE);
    attributes.put("homeTelephoneNumber", Boolean.TRUE);
    attributes.put("labeledURI", Boolean.TRUE);
    attributes.put("jpegPhoto", Boolean.TRUE); // binarni !
    attributes.put("hrEduPersonGroupMember", Boolean.TRUE);
    attributes.put("userCertificate", Boolean.TRUE); // binarni !
    attributes.put("hrEduPersonCommURI", Boolean.TRUE);
    attributes.put("hrEduPersonPrivacy", Boolean.TRUE);
    attributes.put("mail", Boolean.TRUE);

    attributes.put("hrEduPersonStudentCategory", Boolean.FALSE);
    attributes.put("postalCode", Boolean.FALSE);
    attributes.put("street", Boolean.FALSE);

    attributes.put("uid", Boolean.FALSE);
    attributes.put("hrEduPersonUniqueNumber", Boolean.TRUE);
    attributes.put("hrEduPersonUniqueID", Boolean.FALSE);

    ldapNames = new DoubleHashMap();
    ldapNames.put("uid", "uid", Boolean.TRUE);
    ldapNames.put("password", "userPassword", Boolean.FALSE);
    ldapNames.put("MBZ", "hrEduPersonUniqueNumber", Boolean.FALSE);
    ldapNames.put("passportNo", "hrEduPersonUniqueNumber", Boolean.FALSE);
    ldapNames.put("localNo", "hrEduPersonUniqueNumber", Boolean.FALSE);
    // Jedinstvena oznaka osobe
    ldapNames.put("hrEduPersonUniqueID", "hrEduPersonUniqueID", Boolean.TRUE);

    ldapNames.put("postalAddress", "postalAddress", Boolean.TRUE);

    ldapHelper = new LdapHelper();
    ldapHelper.init(ldapNames);

  }

  /**
   * Privatni konstruktor kojim se inicijaliziraju sva obavezna polja
   * ove klase, uz predaju parametara.
   * @param uid    korisnicko ime virtualnog identiteta
   * @param hrEduPersonUniqueID  lokacijski dodijeljeni broj u sustavu
   * @param localNo  lokacijski dodijeljeni broj
   * @param aaiOrgJed podatkovni objekt AAIOrganizacijskaJedinica
   * @param initialAttributes Početni atributi s kojima se puni novi virtualID.
   * @throws java.lang.IllegalArgumentException u slucaju da se zeli postaviti nepostojeci atribut
   * ili kad je zadana initialAttributes mapa s nepostojećim atributima, odnosno s više
   * vrijednosti za atribut koji nije multi valued
   */
  private VirtualID(String uid, String hrEduPersonUniqueID, char[] localNo,
                    AAIOrganizacijskaJedinica aaiOrgJed, Map initialAttributes) throws IllegalArgumentException {
    this.uid = uid;
    this.hrEduPersonUniqueID = hrEduPersonUniqueID;
    // ovo je i dupli kljuc
    this.aAIOrganizacijskaJedinica = aaiOrgJed;
    this.localNo = localNo;
    if (initialAttributes != null) {
      for (Iterator it = initialAttributes.entrySet().iterator(); it.hasNext();) {
        Map.Entry entry = (Map.Entry) it.next();
        // An array value is spread into a multi-valued attribute one element at a time; any other
        // value goes through dodajAtribut, so a non-array value for a multi attribute becomes a
        // one-element list. A null value in the map throws NullPointerException here.
        if (entry.getValue().getClass().isArray())
          dodajMultiAtribut((String) entry.getKey(), (Object[]) entry.getValue());
        else
          dodajAtribut((String) entry.getKey(), entry.getValue());
      }
    }
    // The snapshot is taken after the initial attributes are loaded, so values given to the
    // constructor never count as changes.
    resetDirtyChecking();
  }

  /**
   * Records the current values of all set, non-binary attributes as the baseline for
   * getAttributeStatus, then clears the property flags. Attributes that are not set have their
   * entry in oldValues removed.
   */
  public void resetDirtyChecking() {
    String[] popis = popisAtributa();
    for (int i = 0; i < popis.length; i++) {
      // Binarni atributi se ne pamte
      if (isAttributeBinary(popis[i])) {
        continue;
      }
      // Nepostavljeni atributi se ne pamte
      if (!isAttributeSet(popis[i])) {
        oldValues.remove(popis[i]);
        continue;
      }
      // For multi attributes the old snapshot is a separate list, copied element by element.
      // Storing the same list object would make every later add or remove show up in both maps,
      // and the attribute would never look dirty.
      if (isAttributeMulti(popis[i])) { // List atribut u obje mape
        List old = (List) oldValues.get(popis[i]);
        if (old == null) { // stvaramo kopiju liste
          old = new ArrayList(5);
          oldValues.put(popis[i], old);
        } else {
          // An existing snapshot list is cleared and refilled rather than replaced. Any reference
          // already handed out from oldValues therefore changes too.
          old.clear();
        }
        List curr = (List) attValues.get(popis[i]);
        for (int j = 0; j < curr.size(); j++) {
          old.add(j, curr.get(j));
        }
      } else { // obicni
        oldValues.put(popis[i], getSingleAttribute(popis[i]));
      }
    }

    // resetiraj dirty flag za sebe
    dirtyChecker.resetDirtyChecking();

  }

  /**
   * Staticka metoda koja obavlja inicijalizaciju objekta pozivajuci jedini privatni konstruktor
   * ove klase <i>VirtualID(String, String, char[], AAIOrganizacijskaJedinica, Map)</i>.
   * @param uid  korisnicko ime virtualnog identiteta
   * @param hrEduPersonUniqueID  lokacijski dodijeljeni broj u sustavu
   * @param localNo  lokacijski dodijeljeni broj
   * @param aaiOrgJed podatkovni objekt AAIOrganizacijskaJedinica
   * @param initialAttributes Početni atributi s kojima se puni novi virtualID.
   * @return  instanca klase VirtualID
   * @throws java.lang.IllegalArgumentException u slucaju da nisu zadani uid, hrEduPersonUniqueID
   * ili aaiOrgJed, ili kad je zadana initialAttributes mapa s nepostojećim atributima, odnosno s više
   * vrijednosti za atribut koji nije multi valued
   */
  public static VirtualID getInstance(String uid, String hrEduPersonUniqueID,
                                      char[] localNo, AAIOrganizacijskaJedinica aaiOrgJed,
                                      Map initialAttributes) {
    provjeriPostavljeniSviAtributi(uid, hrEduPersonUniqueID, aaiOrgJed);
    return new VirtualID(uid, hrEduPersonUniqueID, localNo, aaiOrgJed, initialAttributes);
  }

  /**
   * Staticka metoda koja obavlja inicijalizaciju objekta pozivajuci jedini privatni konstruktor
   * ove klase <i>VirtualID(String, String, char[], AAIOrganizacijskaJedinica, Map)</i>.
   * @param uid  korisnicko ime virtualnog identiteta
   * @param hrEduPersonUniqueID  lokacijski dodijeljeni broj u sustavu
   * @param localNo  lokacijski dodijeljeni broj
   * @param aaiOrgJed podatkovni objekt AAIOrganizacijskaJedinica
   * @return  instanca klase VirtualID
   * @throws java.lang.IllegalArgumentException u slucaju da nisu zadani uid, hrEduPersonUniqueID
   * ili aaiOrgJed
   */
  public static VirtualID getInstance(String uid, String hrEduPersonUniqueID,
                                      char[] localNo, AAIOrganizacijskaJedinica aaiOrgJed) {
    provjeriPostavljeniSviAtributi(uid, hrEduPersonUniqueID, aaiOrgJed);
    return new VirtualID(uid, hrEduPersonUniqueID, localNo, aaiOrgJed, null);
  }

  /**
   * Metoda provjerava jesu li postavljeni uid, hrEduPersonUniqueID i aaiOrgJed.
   *
   * @param uid korisničko ime virtualnog identiteta
   * @param hrEduPersonUniqueID lokacijski dodijeljeni broj u sustavu
   * @param aaiOrgJed podatkovni objekt AAIOrganizacijskaJedinica
   * @throws IllegalArgumentException u slučaju da nisu zadani uid,
   * hrEduPersonUniqueID, ili aaiOrgJed
   */
  private static void provjeriPostavljeniSviAtributi(String uid, String hrEduPersonUniqueID,
                                                     AAIOrganizacijskaJedinica aaiOrgJed) {
    if (uid == null || "".equals(uid) || hrEduPersonUniqueID == null ||
        "".equals(hrEduPersonUniqueID) || aaiOrgJed == null) {
      if (logger.isDebugEnabled())
        logger.debug("Pogreška u konstruktoru: Objekt nije u potpunosti inicijaliziran: " +
                     "uid, hrEduPersonUniqueID i aaiOrgJed moraju biti zadani.");
      throw new IllegalArgumentException("Objekt nije u potpunosti inicijaliziran: " +
                                         "uid, hrEduPersonUniqueID i aaiOrgJed moraju biti zadani.");
    }
  }

  /**
   * Implementirana metoda vraća novi objekt VirtualID koji ima postavljen QBE faktor za
   * korištenje u pretraživanjima
   *
   * @return QBe VID
   */
  public static VirtualID getInstanceQbeVirtualID() {

    VirtualID vid = new VirtualID(null, null, null,
                                  AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica(), null);
    vid.setQbeHelper(new QbeHelper());
    vid.getQbeHelper().setQbe(true);
    return vid;

  }

  /**
   * Usporedba dva virtualna identiteta po uid-u, hrEduPersonUniqueID-u i
   * AAI organizacijskoj jedinici. QBE objekti nikad nisu jednaki.
   *
   * @param obj objekt s kojim se usporeduje
   * @return true ako su objekti jednaki
   */
  public boolean equals(Object obj) {

    // 1. test za klasu
    if (!(obj instanceof VirtualID)) {
      return false;
    }

    // QBE objects are never equal, even to themselves. That is why this check comes before the
    // identity test.
    if (isQbe() || ((VirtualID) obj).isQbe()) {
      return false;
    }

    if (this == obj) {
      return true;
    }

    VirtualID other = (VirtualID) obj;

    // 2. test za uid
    if (!this.getUid().equals(other.getUid())) {
      return false;
    }

    // 3. test za hrEduPersonUniqueID
    if (!this.getHrEduPersonUniqueID().equals(other.getHrEduPersonUniqueID())) {
      return false;
    }

    // 4. test za AAIOrganizacijskaJedinica
    if (!this.getAAIOrganizacijskaJedinica().equals(other.getAAIOrganizacijskaJedinica())) {
      return false;
    }
    return true;
  }

  /**
   * Metoda vraca hash kod za traženi virtualId
   *
   * @return hash kod
   */
  public int hashCode() {
    // A QBE object takes its hash code from its helper, because uid and hrEduPersonUniqueID are
    // null on a QBE instance.
    if (isQbe()) {
      return qbeHelper.getHashCode();
    }

    // The hash uses the same three fields as equals, so a change through setUid or
    // setHrEduPersonUniqueID moves an object that is already stored in a hash collection.
    int result = 17;
    result = 37 * result + getUid().hashCode();
    result = 37 * result + getHrEduPersonUniqueID().hashCode();
    result = 37 * result + getAAIOrganizacijskaJedinica().hashCode();
    return result;
  }

  /**
   * Metoda vraca Stringovnu reprezentaciju VirtualID objekta
   *
   * @return stringovna reprezentacije objekta
   */
  public String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append("VirtualId[");
    sb.append(getUid());
    sb.append("; ");
    sb.append(getHrEduPersonUniqueID());
    sb.append("; ");
    sb.append(getAAIOrganizacijskaJedinica());
    sb.append("]");
    return sb.toString();
  }

  /**
   * Metoda dinamicki pokusava izmjeniti neki single valued atribut.<br>
   * Ako je vrijednost parametra null, tada se na tom mjestu vrijednost atributa
   * postavlja na null: <b>NIJE ISTO KAO OBRISI ATRIBUT</b>
   *
   * @param imeAtributa       naziv atributa
   * @param vrijednostAtributa novi sadrzaj atributa
   * @throws IllegalArgumentException
   */
  public void izmjeniAtribut(String imeAtributa, Object vrijednostAtributa)
      throws IllegalArgumentException {

    // Provjera postoji li naziv
    boolean defined = isAttributeDefined(imeAtributa);

    if (defined) {

      boolean single = !isAttributeMulti(imeAtributa);
      if (single) { // jest i smije biti single valued...

        // Provjera dali mozemo postavljati prazne vrijednosti za odredene atribute
        provjeraStreetIPostalCodeAtributa(imeAtributa, vrijednostAtributa);
        // Only a set attribute that is not yet dirty gets its previous value saved into oldValues
        // before it is replaced. An unset attribute is added through dodajAtribut, so its old value
        // stays null and it reports CHANGED_FROM_NULL.
        if (isAttributeSet(imeAtributa)) {
          if (!isAttributeDirty(imeAtributa)) {
            oldValues.put(imeAtributa, attValues.get(imeAtributa));
          }
          attValues.put(imeAtributa, vrijednostAtributa);
        } else {
          dodajAtribut(imeAtributa, vrijednostAtributa);
        }

        // Postaviti ako su se izmjenili atributi koji dolaze kao postalAddress
        if (imeAtributa.equals("street") || imeAtributa.equals("postalCode")) {
          this.setFieldDirty("postalAddress", getPostalAddress());
        }

      } else {
        throw new IllegalArgumentException("Metodu izmjeniAtribut za sada koristiti " +
                                           "samo za single atribute!");
      }

    } else {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }
  }

  /**
   * Funkcija koja provjerava postavljen street i postalCode
   * atribut, da li mogu biti postavljeni na null vrijednost
   *
   * @param imeAtributa       Ime atributa
   * @param vrijednostAtributa Vrijendost atributa
   * @throws IllegalArgumentException Atribut street i postalCode mora biti postavljen
   */
  private void provjeraStreetIPostalCodeAtributa(String imeAtributa, Object vrijednostAtributa) {
    // Only street and postalCode are required to be non-null. Every other single attribute may be
    // set to null.
    if (!(imeAtributa.equals("street") || imeAtributa.equals("postalCode"))) {
      return;
    }
    if (vrijednostAtributa == null) {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " mora biti postavljen!");
    }
  }

  /**
   * Metoda dinamicki dodaje atribut navedenog imena i vrijednosti virtualnom identitetu.<br>
   * Ako je vrijednost parametra null, tada se u sadržaj mape upisuje null.<br>
   * Za multi valued atribute vrijednost se dodaje u listu vrijednosti.
   *
   * @param imeAtributa ime atributa
   * @param vrijednostAtributa    pripadna vrijednost
   * @throws IllegalArgumentException u slucaju da se zeli postaviti nepostojeci atribut, ili
   * ukoliko je single valued atribut vec postavljen
   */
  public void dodajAtribut(String imeAtributa, Object vrijednostAtributa)
      throws IllegalArgumentException {

    boolean defined = isAttributeDefined(imeAtributa);
    if (defined) {
      boolean single = !isAttributeMulti(imeAtributa);
      if (single) {
        // jest i smije biti single valued...
        if (isAttributeSet(imeAtributa)) {
          // A single attribute that is already set can't be added again, even if its value is
          // null; izmjeniAtribut is used to replace it.
          throw new IllegalArgumentException("Atribut " + imeAtributa + " je već unesen!");
        } else {
          attValues.put(imeAtributa, vrijednostAtributa);
        }
      } else {
        // ovo je multi atribut: ovisno jel se vec dirao...
        if (!isAttributeSet(imeAtributa)) { // prvi zapis
          // The first value of a multi attribute creates the list; later values are appended to
          // it. Duplicates are not rejected.
          List lista = new ArrayList(5);  // ~~ initial capacity 5
          lista.add(vrijednostAtributa);
          attValues.put(imeAtributa, lista);
        } else {
          List lista = (List) attValues.get(imeAtributa);
          lista.add(vrijednostAtributa);
        }
      }
    } else {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }
  }

  /**
   * Metoda dinamicki dodaje više vrijednosti atributa navedenog imena virtualnom identitetu.<br>
   * Ukoliko je zadano prazno polje/null vrijednost za vrijednostiAtributa, metoda
   * ne radi ništa.
   *
   * @param imeAtributa naziv atributa
   * @param vrijednosiAtributa niz vrijednosti koje trebaju biti dodane virtualnom identitetu za
   *                              zadani naziv atributa
   * @throws IllegalArgumentException u slucaju da se zeli postaviti nepostojeci atribut ili
   *                                  atribut koji ne moze poprimiti vise vrijednosti
   */
  public void dodajMultiAtribut(String imeAtributa, Object[] vrijednosiAtributa) {
    // A null or empty array returns before the multi check, so it does nothing even for an
    // undefined attribute name.
    if (vrijednosiAtributa == null || vrijednosiAtributa.length == 0) {
      return;
    }
    if (!isAttributeMulti(imeAtributa)) {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne može poprimiti više vrijednosti!");
    }
    for (int i = 0; i < vrijednosiAtributa.length; i++) {
      dodajAtribut(imeAtributa, vrijednosiAtributa[i]);
    }
  }

  /**
   * Metoda dinamicki brise atribut zadan imenom.
   *
   * @param imeAtributa ime atributa koji zelimo obrisati
   * @throws java.lang.IllegalArgumentException u slucaju da se zeli obrisati nepostojeci atribut
   */
  public void brisiAtribut(String imeAtributa) throws IllegalArgumentException {

    // isAttributeMulti throws for an unknown name before the isAttributeDefined branch below is
    // reached, so the "ne postoji" message comes from there.
    if (isAttributeMulti(imeAtributa)) {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " može imati više vrijednosti, " +
                                         "potrebno je pozvati metodu brisiMultiAtribut(...)!");
    }

    if (isAttributeDefined(imeAtributa)) {

      if (isAttributeSet(imeAtributa)) {

        // The removed value is stored as the old value, so getAttributeStatus reports
        // CHANGED_TO_NULL when the old value was non-null.
        // Provjera da li imeAtribut pripada streetu ili postalCodeu
        provjeraStreetIPostalCodeAtributa(imeAtributa, null);

        oldValues.put(imeAtributa, attValues.get(imeAtributa));
        attValues.remove(imeAtributa);

      } else {
        throw new IllegalArgumentException("Atribut " + imeAtributa + " nije postavljen!");
      }

    } else {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }
  }

  /**
   * Metoda dinamicki brise vrijednost iz multi valued atributa.
   *
   * @param imeAtributa ime atributa
   * @param vrijednost vrijednost koja se brise iz skupa vrijednosti atributa
   * @throws java.lang.IllegalArgumentException u slucaju da multivalued atribut sa zadanim imenom
   * ne posjeduje izabranu vrijednost
   */
  public void brisiMultiAtribut(String imeAtributa, Object vrijednost) throws IllegalArgumentException {

    provjeriPodatkePrijeBrisanjaMultiAtributa(imeAtributa);
    List lista = (List) attValues.get(imeAtributa);

    if (lista != null && lista.contains(vrijednost)) {

      // The old value is saved as a copy of the list before it is changed, which the status
      // comparison against the current list relies on.
      oldValues.put(imeAtributa, new ArrayList(lista));

      // Ako je ovo zadnja vrijednost, brise se cijeli atribut
      if (lista.size() == 1) {
        attValues.remove(imeAtributa);
      } else {
        lista.remove(vrijednost);
      }

    } else {
      throw new IllegalArgumentException("Vrijednost [" + vrijednost + "] atributa [" + imeAtributa + "] ne postoji!");
    }
  }

  /**
   * Metoda dinamicki brise sadrzaj multi valued atributa sa zadanim imenom.
   *
   * @param imeAtributa ime atributa iz kojeg se brisu vrijednosti
   * @throws java.lang.IllegalArgumentException u slucaju da multivalued atribut sa zadanim imenom ne postoji
   */
  public void brisiMultiAtribut(String imeAtributa) throws IllegalArgumentException {

    provjeriPodatkePrijeBrisanjaMultiAtributa(imeAtributa);
    List lista = (List) attValues.get(imeAtributa);

    if (lista != null) {
      oldValues.put(imeAtributa, new ArrayList(lista));
      attValues.remove(imeAtributa);
    } else {
      // Clearing an unset attribute records an empty list as its old value. Because oldValues is
      // then non-null while attValues is null, getAttributeStatus reports 2 (CHANGED_TO_NULL).
      oldValues.put(imeAtributa, new ArrayList());
    }
  }

  /**
   * Pomocna metoda prije svakog brisanja multi valued atributa za provjeru postojanja atributa
   * i da li je atribut koji želimo obrisati multi valued
   *
   * @param imeAtributa the attribute name
   * @throws IllegalArgumentException ne postoji atribut
   *                                  atribut nije multi valued
   */
  private void provjeriPodatkePrijeBrisanjaMultiAtributa(String imeAtributa) throws IllegalArgumentException {

    // isAttributeMulti throws first for an unknown name, so the branches inside apply only to
    // defined single attributes and end with the "nije multi valued" error.
    if (!isAttributeMulti(imeAtributa)) {

      if (!isAttributeDefined(imeAtributa)) {
        if (!isAttributeSet(imeAtributa)) {
          throw new IllegalArgumentException("Atribut " + imeAtributa + " nije postavljen!");
        }
        throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
      }

      throw new IllegalArgumentException("Atribut " + imeAtributa + " nije multi valued atribut!");
    }
  }

  /**
   * Metoda dinamicki izmjenjuje sadrzaj multi valued atributa: dodaje novu vrijednost
   * i brise staru.
   *
   * @param imeAtributa   ime atributa
   * @param staraVrijednost  stara vrijednost koja se brise
   * @param novaVrijednost nova vrijednost
   */
  public void izmijeniMultiAtribut(String imeAtributa, Object staraVrijednost, Object novaVrijednost) {
    // The new value is added before the old one is removed, so removing the last old value leaves
    // [new] instead of dropping the attribute. The old value's absence is detected only after the
    // add has already happened.
    dodajAtribut(imeAtributa, novaVrijednost);
    brisiMultiAtribut(imeAtributa, staraVrijednost);
  }

  /**
   * Metoda dinamicki vraca sadrzaj atributa sa imenom = imeAtributa.<br>
   * Za single valued atribute ce polje biti duljine jedan, a za ostale vrijednosti se
   * trebaju dohvatiti iz dobivenog polja.
   *
   * @param imeAtributa ime atributa
   * @return polje vrijednosti atributa, ili null ako atribut nije postavljen
   * @throws java.lang.IllegalArgumentException u slucaju da se zeli dohvatiti nepostojeci atribut
   */
  public Object[] getAtribut(String imeAtributa) throws IllegalArgumentException {

    // 1. provjera postojanja atributa
    if (!isAttributeDefined(imeAtributa)) {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }

    // 2. provjera da li je postavljen
    if (!isAttributeSet(imeAtributa)) {
      return null;
    }

    if (!isAttributeMulti(imeAtributa)) { // obicni single
      Object[] att = new Object[1];
      att[0] = attValues.get(imeAtributa);
      return att;
    } else { // multi valued

      List l = (List) attValues.get(imeAtributa);
      // A fresh array is returned, so writing into it does not change the stored list.
      Object[] att = new Object[l.size()];
      for (int j = 0; j < l.size(); j++) {
        att[j] = l.get(j);
      }
      return att;
    }
  }

  /**
   * Metoda vraca jednostruku vrijednost atributa.
   *
   * @param imeAtributa ime atributa
   * @return Vrijednost za atribut <code>imeAtributa</code>
   */
  public Object getSingleAttribute(String imeAtributa) {

    if (!isAttributeMulti(imeAtributa)) {
      return attValues.get(imeAtributa);
    } else {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " nije single valued atribut!");
    }
  }

  /**
   * Metoda provjerava da li je atribut s imenom atName postavljen ili ne za dani virtualni identitet.
   *
   * @param imeAtributa ime atributa
   * @return <code>true</code> ako je atribut <i>imeAtributa</i> postavljen,
   *         inače je vraćena vrijednost <code>false</code>
   */
  public boolean isAttributeSet(String imeAtributa) {
    return attValues.containsKey(imeAtributa);
  }

  /**
   * Metoda vraca popis imena atributa ovog identiteta koji su zadani u ključevima
   * mape <code>attributes</code>.
   *
   * @return polje stringova, u kojem su elementima nazivi postojećih atributa
   */
  public static String[] popisAtributa() {
    String[] attNames = new String[attributes.size()];

    int i = 0;
    Iterator iter = attributes.keySet().iterator();
    while (iter.hasNext()) {
        // The order follows HashMap key iteration, which is not the insertion order of the static
        // block.
        attNames[i++] = (String) iter.next();
    }

    return attNames;
  }

  /**
   * Metoda provjerava da li naziv atName odgovara nekom od atributa koji je poznat klasi <i>VirtualID</i>.
   *
   * @param imeAtributa ime atributa
   * @return <code>true</code> ako je atribut <i>imeAtributa<i> postoji,
   *         inace je vraćena vrijednost <code>false</code>
   */
  public static boolean isAttributeDefined(String imeAtributa) {
    return attributes.containsKey(imeAtributa);
  }

  /**
   * Metoda provjerava da li je atribut <i>imeAtributa</i> vise vrijednosti.
   *
   * @param imeAtributa ime atributa
   * @return <code>true</code> ako atribut moze primiti vise vrijednosti
   * @throws java.lang.IllegalArgumentException u slucaju da se zeli provjeriti postojanje nepostojeceg atributa
   */
  public static boolean isAttributeMulti(String imeAtributa) throws IllegalArgumentException {
    // Prvo provjeriti da li postoji uopce taj  atribut...
    if (isAttributeDefined(imeAtributa)) {
      return ((Boolean) attributes.get(imeAtributa)).booleanValue();
    } else {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }
  }

  /**
   * Metoda provjerava da li je atribut <i>imeAtributa</i> binaran,npr.: fotografija.
   *
   * @param imeAtributa ime atributa
   * @return <code>true</code> ako je atribut binaran
   * @throws java.lang.IllegalArgumentException u slucaju nepostojećeg atributa
   */
  public static boolean isAttributeBinary(String imeAtributa) throws IllegalArgumentException {
    if (!isAttributeDefined(imeAtributa)) {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }

    if ("jpegPhoto".equals(imeAtributa)) {
      return true;
    }

    if ("userCertificate".equals(imeAtributa)) {
      return true;
    }
    return false;
  }

  /**
   * Metoda provjerava da li je na atributu dogodila neka promjena,
   * provjeravajuci i po vrijednostima.
   *
   * @param imeAtributa ime atributa
   * @return true ako je dogodjena promjena
   */
  public boolean isAttributeDirty(String imeAtributa) {
    return getAttributeStatus(imeAtributa) != 0;
  }

  /**
   * Pomocna metoda koja provjerava da li je dogodila promjena
   * na nekom atributu
   * @return true ako je dirty barem jedan atribut
   */
  private boolean isAnyAttributeDirty() {
    String[] popis = popisAtributa();
    for (int i = 0; i < popis.length; i++) {
      // Binarni atributi se ne provjeravaju
      if (isAttributeBinary(popis[i])) {
        continue;
      }
      if (isAttributeDirty(popis[i])) {
        return true;
      }
    }
    return false;
  }

  /**
   * Metoda vraca status promjene atributa
   * <p>
   * <li>   NOT_CHANGED        = 0;
   * <li>   CHANGED_FROM_NULL  = 1;
   * <li>   CHANGED_TO_NULL    = 2;
   * <li>   CHANGED            = 3;
   *
   * @param imeAtributa ime atributa čiji je status potrebno dohvatiti
   * @return The attributeStatus value
   */
  public int getAttributeStatus(String imeAtributa) throws IllegalArgumentException {

    if (!isAttributeDefined(imeAtributa)) {
      throw new IllegalArgumentException("Atribut " + imeAtributa + " ne postoji!");
    }

    // The status is one of 0 not changed, 1 changed from null, 2 changed to null, 3 changed. For
    // example, old [a, b] and new [a] gives 3, and old null with new "x" gives 1.
    if (oldValues.get(imeAtributa) == null && attValues.get(imeAtributa) != null) { // CHANGED_FROM_NULL
      return 1;
    } else if (oldValues.get(imeAtributa) != null && attValues.get(imeAtributa) == null) { // CHANGED_TO_NULL
      return 2;
    } else {
      // oba su NULL ili oba nisu NULL

      if (isAttributeBinary(imeAtributa)) {
        throw new IllegalArgumentException("Atribut " + imeAtributa + " je binaran: nije moguće provjeriti je li se mijenjao.");
      }

      if (oldValues.get(imeAtributa) != null && attValues.get(imeAtributa) != null) { // oba su != NULL

        if (!isAttributeMulti(imeAtributa)) { // single
          if (oldValues.get(imeAtributa).equals(attValues.get(imeAtributa))) { // isti
            return 0;
          } else {
            return 3;
          }
        } else { // multi: usporedba lista
          List oldList = (List) oldValues.get(imeAtributa);
          List attList = (List) attValues.get(imeAtributa);
          if (oldList.size() != attList.size()) {
            return 3;
          }

          // Lists are compared by position, so the same values in a different order count as a
          // change (3).
          for (int j = 0; j < oldList.size(); j++) {
            if (!oldList.get(j).equals(attList.get(j))) {
              return 3;
            }
          }
          return 0;

        }
      } else {
        // oba su null...
        return 0;
      }
    }
  }

  /**
   * Metoda dohvaca vrijednost atributa <code>password</code>
   *
   * @return vrijednost atributa
   */
  public String getPassword() {
    return password;
  }

  /**
   * Metoda postavlja vrijednost atributa <code>password</code>.<br>
   * Postavlja flag u dirty mapi
   *
   * @param password vrijednost za postavljanje
   */
  public void setPassword(String password) {
    if (password == null) {
      // A null password is rejected, unlike the other setters, which accept null.
      throw new IllegalArgumentException("Lozinka ne smije biti null.");
    }
    this.password = password;
    setFieldDirty("password", password);
  }

  /**
   * Metoda dohvaca vrijednost atributa <code>uid</code>
   *
   * @return the uid
   */
  public String getUid() {
    return uid;
  }

  /**
   * Metoda postavlja novo korisnicko ime virtualnog identiteta.<br>
   * Postavlja  u dirty mapi
   *
   * @param uid korisnicko ime virtualnog identiteta
   */
  public void setUid(String uid) {
    this.uid = uid;
    setFieldDirty("uid", uid);
  }

  /**
   * Metoda dohvaca vrijednost atributa <code>localNo</code>.<br>
   *
   * @return localNo vrijednost
   */
  public char[] getLocalNo() {
    return localNo;
  }

  /**
   * Metoda dohvaca vrijednost atributa <code>MBZ</code>.<br>
   *
   * @return MBZ vrijednost
   */
  public char[] getMBZ() {
    return MBZ;
  }

  /**
   * Metoda dohvaca vrijednost atributa <code>hrEduPersonUniqueID</code>.<br>
   *
   * @return hrEduPersonUniqueID vrijednost
   */
  public String getHrEduPersonUniqueID() {
    return hrEduPersonUniqueID;
  }

  /**
   * Metoda dohvaca vrijednost atributa <code>passportNo</code>.<br>
   *
   * @return passportNo vrijednost
   */
  public char[] getPassportNo() {
    return passportNo;
  }

  /**
   * Metoda postavlja novi jedinstveni identifikator ove osobe.<br>
   * Postavlja  u dirty mapi
   *
   * @param hrEduPersonUniqueID vrijednost za postavljanje
   */
  public void setHrEduPersonUniqueID(String hrEduPersonUniqueID) {
    this.hrEduPersonUniqueID = hrEduPersonUniqueID;
    setFieldDirty("hrEduPersonUniqueID", hrEduPersonUniqueID);
  }

  // QBE

  /**
   * Metoda postavlja localNo; dozvoljeno je samo ako je objekt QBE.
   *
   * @param localNo the attribute value
   * @throws IllegalStateException ako objekt nije QBE
   */
  public void setLocalNo(char[] localNo) {

    // QBE
    if (this.isQbe()) {
      // For a non-QBE object localNo can be set only through the constructor.
      this.localNo = localNo;
      return;
    }

    IllegalStateException e = new IllegalStateException("Postavljanje propertyja [LOCAL_NO]" +
                                                        " je moguće pozvati samo ako se radi o QBE objektu");
    throw e;

  }

  /**
   * Metoda postavlja novu vrijednost atributa <code>MBZ</code>.<br>
   * Postavlja  u dirty mapi
   *
   * @param MBZ the attribute value
   */
  public void setMBZ(char[] MBZ) {
    this.MBZ = MBZ;
    setFieldDirty("MBZ", this.MBZ);
  }

  /**
   * Metoda postavlja novu vrijednost atributa <code>passportNo</code>.<br>
   * Postavlja  u dirty mapi
   *
   * @param passportNo the attribute value
   */
  public void setPassportNo(char[] passportNo) {
    this.passportNo = passportNo;
    setFieldDirty("passportNo", this.passportNo);
  }

  /**
   * @param fieldName Ime property-ja čija se dirty zastavica postavlja na true
   * @param fieldValue Vrijednost promijenjenog propertyja
   */
  private void setFieldDirty(String fieldName, Object fieldValue) {
    // The flag also records whether the property is marked initial in ldapNames. The static block
    // marks uid, hrEduPersonUniqueID and postalAddress that way.
    dirtyChecker.setFieldDirty(fieldName, fieldValue, isInitial(fieldName));
  }

  /**
   * Metoda dohvaca referencu objekta <i>aAIOrganizacijskaJedinica</i>.<br>
   *
   * @return <i>aAIOrganizacijskaJedinica</i> vrijednost
   */
  public AAIOrganizacijskaJedinica getAAIOrganizacijskaJedinica() {
    return aAIOrganizacijskaJedinica;
  }

  /**
   * Metoda postavlja novu vrijednost atributa <i>aAIOrganizacijskaJedinica</i>.<br>
   *
   * @param aAIOrganizacijskaJedinica novi objekt koji predstavlja dupli kljuc
   */
  public void setAAIOrganizacijskaJedinica(AAIOrganizacijskaJedinica aAIOrganizacijskaJedinica) {
    this.aAIOrganizacijskaJedinica = aAIOrganizacijskaJedinica;
  }

  /**
   * @return true ako je objekt dirty
   */
  public boolean isDirty() {
    // The object is dirty if any property flag is set or any non-binary attribute differs from the
    // last snapshot.
    return dirtyChecker.isDirty() || isAnyAttributeDirty();
  }

  /**
   * Metoda vraca polje stringova koja sadrzi ime svih dirty propertyja.
   *
   * @return Polje imena dirty propertyja
   */
  public String[] getDirtyFieldNames() {
    return dirtyChecker.getDirtyFieldNames();
  }

  /**
   * Metoda vraca status propertyja koji je zadan
   * @param fieldName Ime propertyja čiji se status dohvaća
   * @return status propertyja
   */
  public int getFieldStatus(String fieldName) {
    return dirtyChecker.getFieldStatus(fieldName);
  }

  /**
   * Metoda vraca polje stringova koja sadrzi ime svih dirty atributa.
   *
   * @return Polje imena dirty atributa
   */
  public String[] getDirtyAttributeNames() {
    String[] popis = popisAtributa();
    List dirtyList = new ArrayList();
    for (int i = 0; i < popis.length; i++) {
      String attName = popis[i];
      if (isAttributeBinary(attName)) {
        continue;
      }
      if (isAttributeDirty(attName)) {
        dirtyList.add(attName);
      }
    }
    String[] attNames = new String[dirtyList.size()];
    Iterator it = dirtyList.iterator();
    int j = 0;
    while (it.hasNext()) {
      attNames[j++] = (String) it.next();
    }
    return attNames;

  }

  /**
   * Main metoda za testiranje CRUD operacija nad VirtualID-om
   *
   * @param args argumenti se ne koriste
   */
  public static void main(String[] args) {

    VirtualID vID = null;
    try {

      AAIOrganizacijskaJedinica aaioj = AAIOrganizacijskaJedinica.getInstance("adresa", "email",
                                                                              new Mjesto("pbr", "naziv"), "naziv", new URL("http://www.ustanova.example"),
                                                                              new VrstaOrganizacijskeJedinice(), "dc", null, null,
                                                                              null, null, Boolean.valueOf(true), Boolean.valueOf(false));

      // The private constructor is called directly, which skips the check for required fields that
      // getInstance performs.
      vID = new VirtualID("uid", "unique", "123".toCharArray(), aaioj, null);

      Osoba o = Osoba.getInstance(new Date(),
                                  "Marko", "0101990330001".toCharArray(), "12345678901".toCharArray(),
                                  "0000000001".toCharArray(), aaioj, "Testic", "M",
                                  StavkaKataloga.getInstance("zvanje", 0), StavkaKataloga.getInstance("status", 1),
                                  StavkaKataloga.getInstance("podrucje", 2));

      o.dodajVirtualID(vID);
      System.out.println("Osoba:" + o);
      System.out.println("VirtualID:" + vID);
      System.out.println("AAI orgjed:" + aaioj);

    } catch (MalformedURLException e) {
      e.printStackTrace();
    }

    Random rand = new Random();
    String[] atributi = popisAtributa();
    for (int i = 0; i < atributi.length; i++) {
      System.out.println("Atribut: " + atributi[i]);
      if (i < atributi.length - 2) {
      }
      if ("ou".equals(atributi[i])) {
        vID.dodajMultiAtribut(atributi[i], new Object[]{"vrijednost atributa 0", "vrijednost atributa 1"});
      }
      Object[] attvalues = vID.getAtribut(atributi[i]);
      if (attvalues != null) {
        for (int j = 0; j < attvalues.length; j++) {
          System.out.println("\tVRIJEDNOST: " + attvalues[j]);
        }
      }
    }
    testAAI84(vID, rand, atributi);
  }

  private static void testAAI84(VirtualID vid, Random rand, String[] atributi) {
    logger.debug("test AAI-84");
    String mailStari = "stari@mail.example";
    String mailNovi = "novi@mail.example";
    // The add and reset make "mail" = [stari] the baseline, so the replacement that follows is
    // expected to show mail as dirty.
    vid.dodajAtribut("mail", mailStari);
    vid.resetDirtyChecking();
    vid.izmijeniMultiAtribut("mail", mailStari, mailNovi);
    logger.debug(Boolean.valueOf(vid.isDirty()));
    String[] rez = vid.getDirtyAttributeNames();
    for (int i = 0; i < rez.length; i++) {
      String object = rez[i];
      logger.debug(object);
    }
  }

  private static void testAAI35(VirtualID vid, Random rand, String[] atributi) {
    logger.debug("test AAI-35");
    String mail = "test@mail.example";
    vid.izmijeniMultiAtribut("mail", null, mail);
    Object[] rez = vid.getAtribut("mail");
    for (int i = 0; i < rez.length; i++) {
      Object object = rez[i];
      logger.debug(object);
    }
  }

  private static void test1(VirtualID vID, Random rand, String[] atributi) {
    System.out.println(vID.isAttributeSet("ou"));
    System.out.println(vID.isAttributeDirty("ou"));
    System.out.println(vID.getAtribut("ou"));
    vID.brisiMultiAtribut("ou", "vrijednost atributa 0");
    vID.brisiMultiAtribut("ou", "vrijednost atributa 1");
    int r1 = rand.nextInt(3);
    System.out.println("\tBroj atributa koji ce biti obrisani: " + r1);
    for (int u = 0; u < r1; u++) {
      int index = rand.nextInt(atributi.length);
      vID.brisiAtribut(atributi[index]);
      System.out.println("\tObrisan atribut : " + atributi[index]);
      System.out.println(vID.isAttributeSet(atributi[index]));
    }
    r1 = rand.nextInt(atributi.length);
    System.out.println("\tDodani atribut : " + atributi[r1]);
    for (int i = 0; i < r1; i++) {
      vID.dodajAtribut(atributi[r1], "\tdodana vrijednost " + (r1 + i));
    }
    String[] imena = vID.getDirtyAttributeNames();
    System.out.println("\tPRLJAVI ATRIBUTI");
    for (int p = 0; p < imena.length; p++) {
      System.out.println(imena[p]);
    }
    System.exit(0);
    r1 = rand.nextInt(atributi.length);
    System.out.println("\tDodani atribut : " + atributi[r1]);
    Object[] polje = new Object[r1];
    for (int i = 0; i < r1; i++) {
      polje[i] = "\tdodana vrijednost " + (r1 + i);
    }
    vID.dodajMultiAtribut(atributi[r1], polje);
    for (int i = 0; i < atributi.length; i++) {
      System.out.println(atributi[i]);
      System.out.println("\t\tatt dirty: " + vID.isAttributeDirty(atributi[i]));
      Object[] attvalues2 = vID.getAtribut(atributi[i]);
      if (attvalues2 != null) {
        for (int j = 0; j < attvalues2.length; j++) {
          System.out.println(attvalues2[j]);
        }
      }
    }
  }

  public static String getLdapName(String fieldName) throws IllegalArgumentException {
    return ldapHelper.getLdapName(fieldName);
  }

  private QbeHelper getQbeHelper() {
    return qbeHelper;
  }

  private void setQbeHelper(QbeHelper qbeHelper) {
    this.qbeHelper = qbeHelper;
  }

  public boolean isQbe() {
    if (getQbeHelper() == null) {
      return false;
    }
    return getQbeHelper().isQbe();
  }

  public static boolean isInitial(String fieldName) {
    return ldapHelper.isInitial(fieldName);
  }

  public static boolean containsAttribute(String attributeName) {
    return ldapHelper.containsAttribute(attributeName);
  }

  public static String getFieldName(String ldapName) throws IllegalArgumentException {
    return ldapHelper.getFieldName(ldapName);
  }

  public static boolean isFieldMulti(String fieldname) throws IllegalArgumentException {
    // Despite the name, the value returned is the second value stored in ldapNames, the initial
    // mark from the static block, and not whether the property is multi-valued.
    if (ldapNames.containsKey(fieldname)) {
      String key = (String) ldapNames.getFirst(fieldname);
      return ((Boolean) ldapNames.getSecond(fieldname)).booleanValue();
    }
    throw new IllegalArgumentException("Ne postoji property čije je ime = " + fieldname);
  }

  /**
   * Metoda slaze sluzbenu adresu iz atributa street, postalCode i naziva mjesta
   * organizacijske jedinice.
   *
   * @return sluzbena adresa, ili null ako neki od dijelova nije zadan
   */
  public String getPostalAddress() {
    // This assumes the organisational unit and its Mjesto are non-null. For street "Ulica 1",
    // postalCode "10000" and a place named Zagreb, the result is "Ulica 1, 10000 Zagreb".
    if (getAtribut("street") != null && getAtribut("postalCode") != null
        && aAIOrganizacijskaJedinica.getMjesto().getNaziv() != null) {
      StringBuffer sluzbenaAdresa = new StringBuffer();
      sluzbenaAdresa.append(getAtribut("street")[0]);
      sluzbenaAdresa.append(", ");
      sluzbenaAdresa.append(getAtribut("postalCode")[0]);
      sluzbenaAdresa.append(" ");
      sluzbenaAdresa.append(aAIOrganizacijskaJedinica.getMjesto().getNaziv());
      return sluzbenaAdresa.toString();
    }
    return null;
  }
}
