/*
 * Runs a set of manual checks against an AAIManagerImpl created through
 * createAAIManagerUKorisnickomModu from an AAIUser and an AosiWsProxyLocator, and reports the
 * results through log4j at debug level. Read checks build Qbe instances of Osoba, VirtualID and
 * AAIOrganizacijskaJedinica, link them, and pass them to dohvati or dohvatiListu. Write checks
 * change the fetched or locally built Osoba objects and hand them to izmjeni, dodaj or obrisi. The
 * helpers getTestOsoba, getTestOsoba3, getTestPripadnost and getTestAAIOrganizacijskaJedinica
 * build local object graphs. main runs only the paged listing check, and most check methods catch
 * their exceptions and print or log them instead of rethrowing.
 */
package isvu.util.aai.service;

import isvu.util.aai.model.AAIOrganizacijskaJedinica;
import isvu.util.aai.model.Mjesto;
import isvu.util.aai.model.Osoba;
import isvu.util.aai.model.Povezanost;
import isvu.util.aai.model.Pripadnost;
import isvu.util.aai.model.StavkaKataloga;
import isvu.util.aai.model.VirtualID;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.iharder.Base64;

import org.apache.log4j.Logger;

public class AAIManagerTest {

  /**
   * Shared by every method here; each debug block is guarded by isDebugEnabled, so with debug
   * logging off most checks produce no output beyond printed stack traces.
   */
  private static Logger logger = Logger.getLogger(AAIManagerTest.class);
  
  /**
   * Shared locator used by the methods that take a password parameter; the other methods call
   * AosiWsProxyLocatorImpl.getInstance() themselves.
   */
  private static AosiWsProxyLocator locator = AosiWsProxyLocatorImpl.getInstance();
  
  /**
   * The first command-line argument is the password; with no arguments args[0] throws
   * ArrayIndexOutOfBoundsException before any try block is entered.
   */
  public static void main(final String[] args) throws Exception {
    testDohvatLista(args[0]);
  }
  
  /**
   * Fetches one person by uid and dc, reads the single-valued hrEduPersonStudentCategory, then
   * removes it and adds the same value back before izmjeni. The stored value ends up as before,
   * but the attribute passes through a remove and an add.
   */
  private static void testBrisanjePaDodavanjeAtributa() {
    try {
      // The rest of the method depends on this login succeeding. A failure anywhere below is only
      // printed, not rethrown.
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      // The Qbe Osoba gets its search criteria from the attached VirtualID (uid) and that
      // identity's AAIOrganizacijskaJedinica (dc). The organisation is linked after
      // dodajVirtualID, so it is set on the same idQbe object already held by oQbe.
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u102");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      // An empty result makes result[0] throw ArrayIndexOutOfBoundsException, which the catch
      // below prints.
      Osoba o = result[0];
      // toArray()[0] takes whichever identity the set's iteration order yields first, so with
      // several identities the choice is not fixed.
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      String att = (String) vid.getSingleAttribute("hrEduPersonStudentCategory");
      if (logger.isDebugEnabled()) {
        logger.debug("hrEduPersonStudentCategory = '" + att + "'");
      }
      vid.brisiAtribut("hrEduPersonStudentCategory");
      vid.dodajAtribut("hrEduPersonStudentCategory", att);
      
      m.izmjeni(new Osoba[]{o});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Clears the ime field and removes the multi-valued mail attribute of a fetched person, then
   * sends it to izmjeni. Any exception is both logged at error level and printed.
   */
  private static void testBrisanjeObaveznogAtributa() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u102");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      // Both changes are made on the fetched objects before izmjeni, so they travel in one izmjeni
      // call.
      o.setIme(null);
      vid.brisiMultiAtribut("mail");
      m.izmjeni(new Osoba[]{o});

    } catch (Exception e) {
      logger.error(e, e);
      e.printStackTrace();
    }
  }

  /**
   * Fetches by uid and logs each returned person, its dirty flag, JMBAG, first identity with its
   * organisation dc, and the expiry date from its Pripadnost formatted as dd.MM.yyyy.
   */
  private static void testDohvatDatum() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u0");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      if (logger.isDebugEnabled()) {
        // All per-person reporting sits inside this debug guard, so with debug off the fetch runs
        // but nothing is read from the result.
        logger.debug("Dohvatio sam " + result.length + " osoba(e).\n");
        for (int i = 0; i < result.length; i++) {
          logger.debug(result[i]);
          logger.debug("Objekt je dirty? " + result[i].isDirty());
          Osoba o = result[i];
          if (o.getJMBAG() != null) {
            // JMBAG is a char array, so it is turned into a String for logging; the null check
            // skips people without one.
            logger.debug(String.copyValueOf(o.getJMBAG()));
          }
          Set vids = o.getVirtualIDs();
          // Unlike testDohvat, there is no isEmpty check here, so a person with no identities
          // makes toArray()[0] throw and ends the loop through the catch.
          VirtualID vid = (VirtualID) vids.toArray()[0];
          if(logger.isDebugEnabled()) {
            logger.debug("VirtualID: " + vid);
            AAIOrganizacijskaJedinica aaiOrgJed = vid.getAAIOrganizacijskaJedinica();
            logger.debug("aaiOrgJed.getDc(): " + aaiOrgJed.getDc());
          }
          logger.debug("");
          Date datumIsteka = o.getPripadnost().getDatumIstekaTemPov();
          // Pattern dd.MM.yyyy gives, for example, 05.03.2021 for the fifth of March 2021.
          SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
          if (logger.isDebugEnabled()) {
            logger.debug("datumIsteka = " + sdf.format(datumIsteka));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Fetches one person by uid and logs the DNS label of the organisation linked to its first
   * identity.
   */
  private static void testDohvatHrEduPersonHomeOrg() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u0");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      if (logger.isDebugEnabled()) {
        logger.debug("vid.getAAIOrganizacijskaJedinica().getDnsOznaka() = '" 
            + vid.getAAIOrganizacijskaJedinica().getDnsOznaka()
            + "'");
      }
      
    } catch (Exception e) {
      // Exceptions are logged only when debug is on, so with debug off a failed call leaves no
      // trace.
      if (logger.isDebugEnabled()) {
        logger.debug(e);
      }
    }
  }
  
  /**
   * Searches by passport number instead of uid and logs every returned person with its identities
   * and Pripadnost, checking each optional part for null or emptiness before use.
   */
  private static void testDohvat() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
          // The passport number is given as a char array, the same form getPassportNo returns and
          // the logging below converts back with String.copyValueOf.
          idQbe.setPassportNo("3".toCharArray());
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      if (logger.isDebugEnabled()) {
        logger.debug("Dohvatio sam " + result.length + " osoba(e).\n");
        for (int i = 0; i < result.length; i++) {
          logger.debug(result[i]);
          logger.debug("Objekt je dirty? " + result[i].isDirty());
          Osoba o = result[i];
          if (o.getJMBAG() != null) {
            logger.debug(String.copyValueOf(o.getJMBAG()));
          }
          Set vids = o.getVirtualIDs();
      
          // This check guards toArray()[0], which would throw ArrayIndexOutOfBoundsException on an
          // empty set.
          if(vids.isEmpty()) {
            if (logger.isDebugEnabled()) {
              logger.debug("Osoba nema virtualnih identiteta.");
            }
          } else {
            VirtualID vid = (VirtualID) vids.toArray()[0];
            if (logger.isDebugEnabled()) {
              logger.debug("VirtualID: " + vid);
              if (vid.getMBZ() != null) {
                logger.debug(String.copyValueOf(vid.getMBZ()));
              }
              if (vid.getPassportNo() != null) {
                logger.debug(String.copyValueOf(vid.getPassportNo()));
              }
              AAIOrganizacijskaJedinica aaiOrgJed = vid.getAAIOrganizacijskaJedinica();
              logger.debug("aaiOrgJed.getDc(): " + aaiOrgJed.getDc());
            }
          }
          // Pripadnost may be absent on a fetched person, so it is checked for null before use.
          Pripadnost prip = result[i].getPripadnost();
          if(prip != null) {
            logger.debug("Pripadnost: " + prip);
          } else {
            logger.debug("Pripadnost je null");
          }
          logger.debug("");
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Pages through all persons whose uid matches the wildcard pattern in the dc inter1, fetching
   * 100 at a time with dohvatiListu and logging each page through ispisNakonDohvata.
   */
  private static void testDohvatLista(final String password) {
    try {
      AAIUser user = new AAIUser("u100", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      // The trailing asterisk is passed as part of the uid criterion; the paging loop below is the
      // only part of the file that expects several matches.
      idQbe.setUid("mperic*");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      
      // pocetak is the offset of the next page, and brojNepotpunih sums, over all pages so far,
      // the identities the service reported as having incomplete data.
      int pocetak = 0;
      final int velicinaStranice = 100;
      int brojNepotpunih = 0;
      DohvatOdgovor r = null;
      do {
        if (logger.isDebugEnabled()) {
          logger.debug("Krecem s dohvatom...");
        }
        r = m.dohvatiListu(oQbe, pocetak, velicinaStranice);

        Osoba[] result = r.getOsobe();
        ispisNakonDohvata(pocetak, velicinaStranice, r, result);

        // pocetak is advanced before the loop test, so inside the condition pocetak -
        // velicinaStranice is the offset of the page just read.
        pocetak += velicinaStranice;
        // The incomplete count is added because those identities count toward the reported total
        // but are not in getOsobe().
        brojNepotpunih += r.getBrojIdentitetaSNepotpunimPodacima().intValue();

      // stranice se dohvacaju dok se ne obuhvate sve osobe koje zadovoljavaju uvjete
      } while (
            r.getUkupanBrojOsobaKojeZadovoljavajuUvjete().intValue() 
            > pocetak - velicinaStranice + r.getOsobe().length + brojNepotpunih);
      
      if (logger.isDebugEnabled()) {
        logger.debug("...kraj dohvata");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Logs the page offset, page size, number of persons on the page, the total match count and the
   * incomplete-identity count from one dohvatiListu response.
   */
  private static void ispisNakonDohvata(
      final int pocetak, final int velicinaStranice, final DohvatOdgovor r, 
      final Osoba[] result) {
    if (logger.isDebugEnabled()) {
      logger.debug("Pocetak: " + pocetak);
      logger.debug("Velicina stranice: " + velicinaStranice);
      logger.debug("Dohvatio sam " + result.length + " osoba(e).");
      logger.debug("Ukupno " + r.getUkupanBrojOsobaKojeZadovoljavajuUvjete() 
                   + " zadovoljava postavljene uvjete.");
      logger.debug("Ukupno " + r.getBrojIdentitetaSNepotpunimPodacima() 
                   + " identiteta ima nepotpune podatke.");
    }
  }

  /**
   * Joins the toString() of each element with ", ", for example {"a", "b"} gives "a, b". An empty
   * array gives "", a null array gives null, and a null element throws NullPointerException.
   */
  private static String arrayToString(final Object[] objects) {
    if (objects == null) {
      return null;
    }
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < objects.length; i++) {
      sb.append(objects[i].toString());
      // The separator is added only between elements, so no trailing ", " is left.
      if (i + 1 < objects.length) {
        sb.append(", ");
      }
    }
    return sb.toString();
  }
  
  /**
   * Builds a person locally with two Povezanost entries, a Pripadnost dated now, and one VirtualID
   * with postalCode and street attributes, then sends it to izmjeni under the given password.
   */
  private static void testIzmjena(final String password) {
    try {
      AAIUser user = new AAIUser("ihorvat", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      
      // The eleven positional arguments follow the order of Osoba.getInstance; the three char
      // arrays include an empty one, and several slots are null.
      Osoba o = Osoba.getInstance(
          null, 
          "Ivan", 
          "0101990330005".toCharArray(), 
          "12345678903".toCharArray(), 
          "".toCharArray(),
          null, 
          "Horvat", 
          "1", 
          null, 
          null, 
          null);
      
      AAIOrganizacijskaJedinica a = AAIOrganizacijskaJedinica.getInstance(
          "org",
          "Org", 
          new Mjesto("10000", "Zagreb"));

      Povezanost p1 = Povezanost.getInstance("student");
      Povezanost p2 = Povezanost.getInstance("djelatnik");
      // A HashSet is used, so p1 and p2 both stay only if Povezanost treats them as unequal.
      Set povezanosti = new HashSet(2);
      povezanosti.add(p1);
      povezanosti.add(p2);
      
      // The second argument is the current moment, taken from a fresh Calendar.
      Pripadnost prip = Pripadnost.getInstance(
          a,
          Calendar.getInstance().getTime(),
          p1,
          povezanosti);
      
      o.setPripadnost(prip);
      
      VirtualID id = VirtualID.getInstance(
          "ihorvat", 
          "ihorvat", 
          "789".toCharArray(), 
          a);
      id.dodajAtribut("postalCode", "10000");
      id.dodajAtribut("street", "Primjerna ulica b.b.");
      o.dodajVirtualID(id);
      
      // The passport number is set after the identity is already added to the person, so it
      // changes the same VirtualID object the person holds.
      id.setPassportNo("82753882".toCharArray());

      m.izmjeni(new Osoba[]{o});
      
      if (logger.isDebugEnabled()) {
        logger.debug("Izmjena je prosla.");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Logs the current multi-valued ou attribute of a fetched identity, replaces it with a single
   * new value, and sends the person to izmjeni.
   */
  private static void testOu() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u102");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      if (logger.isDebugEnabled()) {
        logger.debug("" + vid.isAttributeSet("ou"));
        logger.debug("" + vid.isAttributeDirty("ou"));
        // getAtribut may return null, which the branch below reports as not set instead of
        // iterating.
        Object[] vrijednosti = vid.getAtribut("ou");
        if (vrijednosti != null) {
          for (int i = 0; i < vrijednosti.length; i++) {
            Object vrijednost = vrijednosti[i];
            logger.debug(vrijednost);
          }
        } else {
          logger.debug("ou nije postavljen");
        }
      }
      
      String[] noveVrijednosti = new String[1];
      noveVrijednosti[0] = "ISVU CP";
      // The old values are removed only when the attribute is set, so the add below starts from an
      // empty attribute either way.
      if (vid.isAttributeSet("ou")) {
        vid.brisiMultiAtribut("ou");
      }
      vid.dodajMultiAtribut("ou", noveVrijednosti);
      m.izmjeni(new Osoba[]{o});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Sets MBZ and passport number on the first identity of a fetched person and sends it to
   * izmjeni. The login uses fixed credentials, not the password parameter.
   */
  private static void testHrEduPersonUniqueNumber(final String password) {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u102");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      
      vid.setMBZ("4321".toCharArray());
      vid.setPassportNo("333444".toCharArray());
      
      m.izmjeni(new Osoba[]{o});

    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Reads the uloge set from a fetched person's Pripadnost, clears it with setUloge(null), puts
   * the set back and sends the person to izmjeni, logging the set after each step.
   */
  private static void testDirtyCheckingStavkaKataloga() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u104");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      
      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> STAVKA KATALOGA");
        logger.debug(o.getZnanstvenoPodrucje());
        logger.debug(o.getPripadnost().getUloge());
      }
      
      Set uloge = o.getPripadnost().getUloge();
      // With no roles on record a one-element set is built, so the set written back is never
      // empty.
      if (uloge == null || uloge.isEmpty()) {
        uloge = new HashSet(1);
        uloge.add(StavkaKataloga.getInstance("ISVU koordinator"));
      }
      // The same set object is cleared and then set again, so the final value matches the starting
      // one, or the one-element fallback.
      o.getPripadnost().setUloge(null);
      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> BRISANJE");
        logger.debug(o.getPripadnost().getUloge());
      }
      o.getPripadnost().setUloge(uloge);
      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> POSTAVLJANJE");
        logger.debug(o.getPripadnost().getUloge());
      }
      
      m.izmjeni(new Osoba[]{o});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }  
  
  /**
   * Sets the polozaj of a fetched person's Pripadnost to null, then to a new StavkaKataloga, then
   * to null again before izmjeni. The value sent is therefore null, after passing through a
   * non-null value.
   */
  private static void testRadSaStavkaKataloga() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u106");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];

      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> STAVKA KATALOGA");
        logger.debug(o.getPripadnost().getPolozaj());
      }
      
      o.getPripadnost().setPolozaj(null);
      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> BRISANJE");
        logger.debug(o.getPripadnost().getPolozaj());
      }
      
      o.getPripadnost().setPolozaj(StavkaKataloga.getInstance("rektor"));
      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> POSTAVLJANJE");
        logger.debug(o.getPripadnost().getPolozaj());
      }

      o.getPripadnost().setPolozaj(null);
      if (logger.isDebugEnabled()) {
        logger.debug("TEST -> BRISANJE");
        logger.debug(o.getPripadnost().getPolozaj());
      }
      
      m.izmjeni(new Osoba[]{o});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds the local test person, resets its dirty tracking, sets a new password on its identity,
   * and sends it to izmjeni.
   */
  private static void testPassword(final String password) {
    try {
      AAIUser user = new AAIUser("u100", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      
      Osoba o = getTestOsoba();
      // getTestOsoba already resets dirty tracking; calling it again here keeps the password as
      // the only change made after the reset.
      o.resetDirtyChecking();
      VirtualID vid = (VirtualID) o.getVirtualIDs().iterator().next();
      vid.setPassword("<password>");
      
      m.izmjeni(new Osoba[]{o});
      
      if (logger.isDebugEnabled()) {
        logger.debug("Izmjena je prosla.");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Fetches one person by uid and sends it unchanged to izmjeni, logging the returned
   * ServiceStatus. Only AAIException is caught here, so runtime exceptions such as an empty result
   * leave the method.
   */
  private static void testObradePogreske() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("mperici");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);

      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();

      Osoba o = result[0];
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      // The result of getPripadnost is not stored; the call only reads the value.
      o.getPripadnost();
      
      ServiceStatus status = m.izmjeni(new Osoba[]{o});

      if (logger.isDebugEnabled()) {
        logger.debug("STATUS: " + status);
      }
    } catch (AAIException ex) {
      if (logger.isDebugEnabled()) {
        logger.debug(ex);
      }
    }
  }
  
  /**
   * Adds a student Povezanost to a fetched person's set of connections, writes the set back and
   * sends the person to izmjeni, logging the set before and after.
   */
  private static void testIzmjenaHrEduPersonAffiliation() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u104");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      Pripadnost prip = o.getPripadnost();
      Set pov = prip.getPovezanosti();
      if (logger.isDebugEnabled()) {
        logger.debug("PRIJE: " + pov);
      }
      // The set returned by getPovezanosti is changed in place and then the same instance is
      // passed to setPovezanosti. If student is already in the set, add leaves it unchanged.
      pov.add(Povezanost.getInstance("student"));
      prip.setPovezanosti(pov);
      
      if (logger.isDebugEnabled()) {
        logger.debug("NAKON: " + pov);
      }
      
      ServiceStatus status = m.izmjeni(new Osoba[]{o});
      if (logger.isDebugEnabled()) {
        logger.debug("STATUS: " + status);
      }
    } catch (AAIException ex) {
      if (logger.isDebugEnabled()) {
        logger.debug(ex);
      }
    }
  }
  
  /**
   * Sends two local persons in one izmjeni call after changing the first one's Pripadnost, roles,
   * JMBAG and mail values. It writes the requests that did not go through to
   * serviceStatusOutput.txt, then looks up the per-identity status of both uids.
   */
  private static void testIzmjenaViseOsoba(final String password) {
    try {
      AAIUser user = new AAIUser("ihorvat", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      
      Osoba o = getTestOsoba();
      Osoba o2 = getTestOsoba3();
      
      // Dirty tracking is reset on both persons, so only the changes made below count as changes.
      o.resetDirtyChecking();
      o2.resetDirtyChecking();
      
      Mjesto mjesto = new Mjesto("10000", "Nerezine");
      // A new organisation is built here and used both for the new Pripadnost and for the status
      // lookups below.
      AAIOrganizacijskaJedinica aaiOrgJed = getTestAAIOrganizacijskaJedinica(mjesto);

      Pripadnost prip = getTestPripadnost(aaiOrgJed);
      Set povezanosti = prip.getPovezanosti();
      Povezanost povezanost = Povezanost.getInstance("klaun");
      // The set is read from prip and changed in place, so the added Povezanost becomes part of
      // prip without a setter call.
      povezanosti.add(povezanost);
      
      Calendar cal = Calendar.getInstance();
      // Adding 5 to Calendar.DATE gives a moment five days from now, rolling over month and year
      // ends as needed.
      cal.add(Calendar.DATE, 5);
      prip.setDatumIstekaTemPov(cal.getTime());
      o.setPripadnost(prip);

      Set uloge = new HashSet(2);
      testDodajUloge(uloge);
      // A copy of the filled set is passed, so later changes to uloge do not reach prip through
      // this reference.
      prip.setUloge(new HashSet(uloge));
      
      o.setJMBAG("01019900000001".toCharArray());
      
      VirtualID vid = (VirtualID) o.getVirtualIDs().iterator().next();
      VirtualID vid2 = (VirtualID) o2.getVirtualIDs().iterator().next();
      // The mail attribute is added, removed, and added again with a two-element array, exercising
      // that order of calls on one identity before izmjeni.
      vid.dodajMultiAtribut("mail", new Object[]{"ihorvat@org.example"});
      vid.brisiMultiAtribut("mail");
      vid.dodajMultiAtribut("mail", 
                            new Object[] {"ihorvat@org.example", "ihorvat@org.example"});
      
      ServiceStatus status = m.izmjeni(new Osoba[]{o, o2});
           
      
      PrintWriter out = null;
      // The writer is closed as soon as the failed requests are written, which also flushes the
      // file.
      OutputStream outStream = new FileOutputStream("serviceStatusOutput.txt");
      out = new PrintWriter(
          new BufferedWriter(
              new OutputStreamWriter(outStream, "UTF-8"))
      );
      try {
        status.generirajZahtjeveKojiNisuProsli(out);
      } finally {
        out.close();
      }
      
      if (logger.isDebugEnabled()) {
        logger.debug("vid OK? = " 
                     + status.isZahtjevZaVirtualIdProsaoOK(vid.getUid(), aaiOrgJed));
        logger.debug("vid2 OK? = " 
                     + status.isZahtjevZaVirtualIdProsaoOK(vid2.getUid(), aaiOrgJed));
      }
      
      // The returned status object is used below without a null check.
      ZahtjevZaVirtualIdStatus s =
        status.getZahtjevZaVirtualIdStatus(vid.getUid(), aaiOrgJed);
      
      if (logger.isDebugEnabled()) {
        logger.debug("" + s);
        logger.debug("" + s.getUid());
        logger.debug("" + s.getStatusCode());
        logger.debug("" + s.getOpisGreske());
      }

      s =
        status.getZahtjevZaVirtualIdStatus(vid2.getUid(), aaiOrgJed);
      
      if (logger.isDebugEnabled()) {
        logger.debug("" + s);
        logger.debug("" + s.getUid());
        logger.debug("" + s.getStatusCode());
        logger.debug("" + s.getOpisGreske());
      }
      
      if (logger.isDebugEnabled()) {
        logger.debug("Izmjena je prosla.");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Builds a person and identity locally and creates the manager with that identity's own uid and
   * password, then asks daLiJeOsobaAdministrator whether that person is an administrator.
   */
  private static void testProvjeraAdministratorskihOvlasti(final String password) {
    try {
      Osoba o = Osoba.getInstance(
          null,
          "Ivan", 
          "0101990330005".toCharArray(), 
          "12345678903".toCharArray(), 
          "".toCharArray(),
          null, 
          "Horvat", 
          "1", 
          null, 
          null, 
          null);
      
      // This thirteen-argument getInstance is the same form used by
      // getTestAAIOrganizacijskaJedinica, here with dc org and a null place.
      AAIOrganizacijskaJedinica a = AAIOrganizacijskaJedinica.getInstance(
          "Primjerna ulica b.b.",
          null,
          null,
          "Org",
          null,
          null,
          "org",
          null,
          null,
          null,
          "org.example",
          Boolean.valueOf(true),
          Boolean.valueOf(false));
      
      VirtualID id = VirtualID.getInstance(
          "ihorvat", 
          "ihorvat", 
          null, 
          a);
      id.setPassword(password);
      o.dodajVirtualID(id);
      
      // The credentials come from the VirtualID itself, so the manager logs in as the same user
      // whose rights are checked.
      AAIUser user = new AAIUser(id.getUid(), id.getPassword());
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      
      boolean admin = m.daLiJeOsobaAdministrator(o);
      
      if (logger.isDebugEnabled()) {
        logger.debug("Korisnik je admin? " + admin);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Builds the two local test persons, gives each identity a password and a mail attribute, and
   * sends both to dodaj in one call.
   */
  private static void testDodavanjeKorisnika(final String password) {
    try {
      AAIUser user = new AAIUser("ihorvat", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      
      Osoba o = getTestOsoba();
      VirtualID id = (VirtualID) o.getVirtualIDs().toArray()[0];
      id.setPassword("testpass");
      id.dodajAtribut("mail", "ihorvat@org.example");
      
      
      Osoba o2 = getTestOsoba3();
      VirtualID id2 = (VirtualID) o2.getVirtualIDs().toArray()[0];
      id2.setPassword("testpass");
      id2.dodajAtribut("mail", "ihorvat@org.example");
      
      m.dodaj(new Osoba[]{o, o2});
      
      if (logger.isDebugEnabled()) {
        logger.debug("Dodavanje je proslo.");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the two local test persons to obrisi in one call. They are built locally, not fetched,
   * so the service matches them by the values set in the helpers.
   */
  private static void testBrisanjeKorisnika(final String password) {
    try {
      AAIUser user = new AAIUser("ihorvat", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      
      Osoba o = getTestOsoba();
      Osoba o2 = getTestOsoba3();

      m.obrisi(new Osoba[]{o, o2});
      
      if (logger.isDebugEnabled()) {
        logger.debug("Brisanje je proslo.");
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Removes roomNumber, adds it back with an empty array, and clears MBZ on a fetched identity,
   * logging the dirty flags of the person and its Pripadnost before izmjeni.
   */
  private static void testBrisanjeMultiValueAtributa() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u108");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      Pripadnost prip = o.getPripadnost();
      VirtualID vid = (VirtualID) o.getVirtualIDs().toArray()[0];
      vid.brisiMultiAtribut("roomNumber");
      // An empty array is passed rather than null, after the remove above.
      vid.dodajMultiAtribut("roomNumber", new Object[]{});
      vid.setMBZ(null);

      if (logger.isDebugEnabled()) {
        logger.debug("o.isDirty() = " + o.isDirty());
        logger.debug("prip.isDirty() = " + prip.isDirty());
      }
  
      m.izmjeni(new Osoba[]{o});

    } catch (Exception e) {
      e.printStackTrace();
    }    
  }

  /**
   * Logs the current expiry date of a fetched person's Pripadnost, sets it to null and sends the
   * person to izmjeni.
   */
  private static void testBrisanjeHrEduPersonExpireDate() {
    try {
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("u102");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("inter1");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba o = result[0];
      Pripadnost prip = o.getPripadnost();
      Date datum = prip.getDatumIstekaTemPov();
      if (logger.isDebugEnabled()) {
        logger.debug("datum = '" + datum + "'");
      }
      prip.setDatumIstekaTemPov(null);
      m.izmjeni(new Osoba[]{o});

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Fetches a person in dc org, replaces the roomNumber values of its first identity with three
   * new ones, logs that attribute's dirty flag and status, and sends the whole result array to
   * izmjeni.
   */
  private static void testDirtyCheckingDohvacenihPodataka(final String password) {
    try {
      AAIUser user = new AAIUser("ihorvat", password);
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, locator);
      Osoba oQbe = Osoba.getInstanceQbeOsoba();
      VirtualID idQbe = VirtualID.getInstanceQbeVirtualID();
      idQbe.setUid("ihorvat2");
      AAIOrganizacijskaJedinica aQbe = AAIOrganizacijskaJedinica.getInstanceQbeAaiOrganizacijskaJedinica();
      oQbe.dodajVirtualID(idQbe);
      aQbe.setDc("org");
      idQbe.setAAIOrganizacijskaJedinica(aQbe);
      DohvatOdgovor r = m.dohvati(oQbe);
      Osoba[] result = r.getOsobe();
      Osoba k = result[0];
      VirtualID kid = (VirtualID) k.getVirtualIDs().iterator().next();
      kid.brisiMultiAtribut("roomNumber");
      kid.dodajMultiAtribut("roomNumber", new Object[] {"xxx", "1", "3"});
      if (logger.isDebugEnabled()) {
        logger.debug("kid.isAttributeDirty(\"roomNumber\")?" + kid.isAttributeDirty("roomNumber"));
        logger.debug("kid.getAttributeStatus(\"roomNumber\")?" + kid.getAttributeStatus("roomNumber"));
      }
      // The whole result array is passed, so every fetched person goes to izmjeni, not only the
      // changed one.
      m.izmjeni(result);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Logs the dirty flags and dirty field names of a freshly built test person and its identity,
   * changes the temeljna Povezanost, logs the flags again and sends the person to izmjeni.
   */
  private static void testDirtyChecking(final String password) {
    try {
      Osoba o = getTestOsoba();
      if (logger.isDebugEnabled()) {
        logger.debug("o.isDirty() = " + o.isDirty());
        // getDirtyFieldNames may return null, hence the check before the loop.
        String[] dirtyAtts = o.getDirtyFieldNames();
        if (dirtyAtts != null) {
          for (int i = 0; i < dirtyAtts.length; i++) {
            if (logger.isDebugEnabled()) {
              logger.debug("dirtyAtts[" + i+"]" + dirtyAtts[i]);
            }
          }
        }
      }
      
      VirtualID vid = (VirtualID) o.getVirtualIDs().iterator().next();
      if (logger.isDebugEnabled()) {
        logger.debug("vid.isDirty() = " + vid.isDirty());
        String[] dirtyAtts = vid.getDirtyFieldNames();
        if (dirtyAtts != null) {
          for (int i = 0; i < dirtyAtts.length; i++) {
            if (logger.isDebugEnabled()) {
              logger.debug("dirtyAtts[" + i+"]" + dirtyAtts[i]);
            }
          }
        }
      }
      
      if (logger.isDebugEnabled()) {
        logger.debug("Krecem s izmjenom datuma isteka temeljne povezanosti...");
      }
      Pripadnost prip = o.getPripadnost();

      // This is the only change made after getTestOsoba reset dirty tracking, so the second pair
      // of flags shows how that one change is recorded.
      prip.setTemeljnaPovezanost(Povezanost.getInstance("djelatnik"));
      if (logger.isDebugEnabled()) {
        logger.debug("o.isDirty(): " + o.isDirty());
        logger.debug("prip.isDirty(): " + prip.isDirty());
      }
      // The manager is created only after the local changes, so those steps work without a login.
      AAIUser user = new AAIUser("u100", "<password>");
      AosiWsProxyLocator loc = AosiWsProxyLocatorImpl.getInstance();
      AAIManagerImpl m = (AAIManagerImpl) AAIManagerImpl.createAAIManagerUKorisnickomModu(
          user, loc);
      m.izmjeni(new Osoba[]{o});
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  /**
   * Assembles a person with a Pripadnost, a place, an organisation in dc inter1 and one VirtualID
   * with an empty attribute map, then resets dirty tracking before returning it.
   */
  private static Osoba getTestOsoba() throws InstantiationException {
    Osoba o = Osoba.getInstance(
        null, 
        "Ivan", 
        "0101990330005".toCharArray(), 
        "12345678903".toCharArray(), 
        "".toCharArray(),
        null, 
        "Horvat", 
        "1", 
        null, 
        null, 
        null);
    
    Mjesto mjesto = new Mjesto("10000", "Nerezine");
    AAIOrganizacijskaJedinica a = getTestAAIOrganizacijskaJedinica(mjesto);
    Pripadnost prip = getTestPripadnost(a);
    o.setPripadnost(prip);
    
    // The empty map is passed as the identity's attribute map, so it starts with no extra
    // attributes.
    Map postavljeniAtributi =  new HashMap(2);
    VirtualID id = VirtualID.getInstance(
        "ihorvat", 
        "ihorvat@org.example", 
        "123".toCharArray(), 
        a, 
        postavljeniAtributi);
    o.dodajVirtualID(id);
    
    // The reset comes after all parts are attached, so the returned person starts with its dirty
    // tracking reset.
    o.resetDirtyChecking();
    
    if (logger.isDebugEnabled()) {
      logger.debug("o.getDirtyFieldNames() = " + o.getDirtyFieldNames());
    }
    return o;
  }
  
  /**
   * Builds a Pripadnost for the given organisation with student as temeljna Povezanost, student
   * and djelatnik as Povezanost entries, two roles and a polozaj, with no expiry date.
   */
  private static Pripadnost getTestPripadnost(final AAIOrganizacijskaJedinica a) 
      throws InstantiationException {
    Povezanost p1 = Povezanost.getInstance("student");
    Povezanost p2 = Povezanost.getInstance("djelatnik");
    
    Set povezanosti = new HashSet(2);
    povezanosti.add(p1);
    povezanosti.add(p2);
    Pripadnost prip = Pripadnost.getInstance(
        a,
        null,
        p1,
        povezanosti);
    
    // The two roles are added to the set returned by getUloge, and then a copy of that set is
    // passed to setUloge.
    Set uloge = prip.getUloge();
    testDodajUloge(uloge);
    prip.setUloge(new HashSet(uloge));
    if (logger.isDebugEnabled()) {
      logger.debug("uloge" + uloge);
      // Logs whether getUloge now returns the same set object that was filled above, after a copy
      // was passed to setUloge.
      logger.debug("prip.getUloge() == uloge " + (prip.getUloge() == uloge));
    }
    
    StavkaKataloga polozaj = getTestPolozaj();
    prip.setPolozaj(polozaj);
    
    return prip;
  }

  private static StavkaKataloga getTestPolozaj() {
    return StavkaKataloga.getInstance("informatičar");
  }


  /**
   * Adds two StavkaKataloga roles to the given set. Callers pass either a new HashSet or the set
   * returned by getUloge.
   */
  private static void testDodajUloge(final Set uloge) {
    StavkaKataloga uloga1 = StavkaKataloga.getInstance("uloga1");
    StavkaKataloga uloga2 = StavkaKataloga.getInstance("uloga2");
    uloge.add(uloga1);
    uloge.add(uloga2);
  }  

  /**
   * Same as getTestOsoba with a different uid, mail and password, except that postalCode and
   * street are added after the dirty-tracking reset, so the returned person already carries
   * changes.
   */
  private static Osoba getTestOsoba3() throws InstantiationException {
    Osoba o = Osoba.getInstance(
        null, 
        "Ivan", 
        "0101990330005".toCharArray(), 
        "12345678903".toCharArray(), 
        "".toCharArray(),
        null, 
        "Horvat", 
        "1", 
        null, 
        null, 
        null);
    
    Mjesto mjesto = new Mjesto("10000", "Nerezine");
    AAIOrganizacijskaJedinica a = getTestAAIOrganizacijskaJedinica(mjesto);
    Pripadnost prip = getTestPripadnost(a);
    o.setPripadnost(prip);
    
    Map postavljeniAtributi =  new HashMap(2);
    VirtualID id = VirtualID.getInstance(
        "ihorvat3", 
        "ihorvat3@org.example", 
        "456".toCharArray(), 
        a, 
        postavljeniAtributi);
    o.dodajVirtualID(id);
    
    o.resetDirtyChecking();
    
    id.dodajAtribut("postalCode", "10000");
    id.dodajAtribut("street", "Primjerna ulica b.b.");
    if (logger.isDebugEnabled()) {
      logger.debug("o.getDirtyFieldNames() = " + o.getDirtyFieldNames());
    }
    return o;
  }

  /**
   * Creates an organisation in dc inter1 at the given place using the thirteen-argument
   * getInstance, with the two Boolean flags true and false in the last two positions.
   */
  private static AAIOrganizacijskaJedinica getTestAAIOrganizacijskaJedinica(
      final Mjesto mjesto) throws InstantiationException {
    return AAIOrganizacijskaJedinica.getInstance(
        "Primjerna ulica b.b.",
        null, 
        mjesto,
        "Org",
        null,
        null,
        "inter1",
        null,
        null,
        null,
        "inter1.example",
        Boolean.valueOf(true),
        Boolean.valueOf(false));
  }
  
  /**
   * Decodes a fixed Base64 literal with the net.iharder Base64 class, reads the bytes as UTF-8 and
   * logs the text. An unsupported charset name or bad Base64 input would surface as the declared
   * IOException.
   */
  private static void testDecodeBase64() 
  	throws IOException {
            String encoded = "SS9PIEVycm9yICA=";
       String decoded = new String(Base64.decode("SS9PIEVycm9yICA="), "UTF-8");
    if (logger.isDebugEnabled()) {
    	logger.debug(decoded);
    }
  }

}
