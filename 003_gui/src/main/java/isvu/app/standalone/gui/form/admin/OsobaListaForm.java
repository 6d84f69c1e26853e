/*
 * Shows persons in a grid for administration. The constructor builds a person wrapper with its
 * joined institutions and lists the columns to fetch. It then binds text fields to wrapper fields,
 * so the wrapper must exist before any field is added. openMainCursor chooses between the QBE
 * query and a fixed select. The fixed select computes two dates for the current institution and
 * aliases them with wrapper field names, so bound fields can show them.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.form.ScreenForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.GlobalsAdmin;
import isvu.db.wrapper.admin.UserGrupaTempWrapper;
import isvu.db.wrapper.basic.OsobaWrapper;

import java.sql.SQLException;

/**
 * Grid listing of persons; when role is ROLE_LIST rows come from the QBE query, otherwise from a
 * hand-built select limited to the current institution.
 */
public class OsobaListaForm extends GridForm {

  /**
   * Typed handle to the same wrapper passed to setWrapper, kept so that its nested fields can be
   * reached when binding columns.
   */
  protected OsobaWrapper osoba;

  public OsobaListaForm(FormFrame formFrame) {
    this(formFrame, null);
  }

  /**
   * Order matters: setDefaultFormFields reads osoba, which setDefaultWrapper assigns, and
   * addToForm runs last, after every field is registered.
   */
  public OsobaListaForm(FormFrame formFrame, String name) {
    super(formFrame, name);
    setDefaultWrapper();
    setDefaultFormFields();
    addToForm();
  }

  public void setDefaultWrapper() {
    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    // Pipe-separated join paths: the material institution with its place and parent unit, the
    // change institution with the same two, and _sysuser; the nested fetch fields below go through
    // these paths.
    rwec.setAttachPattern("/osoba/osobaMatOrgJed/mjesto|/osoba/osobaMatOrgJed/genOrgJed|/osoba/osobaIzmjena/mjesto|/osoba/osobaIzmjena/genOrgJed|/osoba/_sysuser");

    OsobaWrapper.setDbModel("isvuadmin");
    // The wrapper gets the current institution code from Globals.temUstanova, whereas the fixed
    // select in openMainCursor filters by GlobalsAdmin.ustanova.
    setWrapper(osoba = new OsobaWrapper(rwec,Globals.temUstanova.sifOrgJed.getInteger()));

    // The wrapper itself comes first, then the columns. The fixed select in openMainCursor lists
    // these same columns in this same order after osoba.* and its two computed dates, so change
    // both lists together.
    setFetchFields(new Object[] {
      osoba,
      osoba.oznOsoba,
      osoba.imeOsoba,
      osoba.jmbg,
      osoba.oib,
      osoba.sifMatUstanova,
      osoba.osobaMatOrgJed.nazOrgJed,
      osoba.osobaMatOrgJed.ulicaBr,
      osoba.osobaMatOrgJed.postOzn,
      osoba.osobaMatOrgJed.mjesto.nazMjesto,
      osoba.osobaMatOrgJed.mjesto.postOzn,
      osoba.osobaMatOrgJed.genOrgJed.nazOrgJed,
      osoba.sifIzmjenaUstanova,
      osoba.osobaIzmjena.nazOrgJed,
      osoba.osobaIzmjena.sifOrgJed,
      osoba.osobaIzmjena.genOrgJed.nazOrgJed,
      osoba.osobaIzmjena.postOzn,
      osoba.osobaIzmjena.ulicaBr,
      osoba.osobaIzmjena.mjesto.nazMjesto,
      osoba.login_name
    });
    // Newest last-function date first, with ties broken by material institution name ascending;
    // the field and direction arrays pair by index.
    osoba.setOrderBy(
            new WrapperField[] {osoba.datumZadnjeFunkcije, osoba.osobaMatOrgJed.nazOrgJed},
            new String[] {"DESC", "ASC"}
    );
  }

  public void setDefaultFormFields() {
    // prezOsoba, datumLoginName and datumZadnjeFunkcije are bound here but are not in the fetch
    // list; the two dates match the aliases of the computed columns in the fixed select.
    FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Osoba", "", 5, this);
    addFormField(oznOsobaFF, osoba.oznOsoba);

    FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "", 10, this);
    addFormField(imeOsobaFF, osoba.imeOsoba);

    FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "", 10, this);
    addFormField(prezOsobaFF, osoba.prezOsoba);

    FormField oibFF = new TextFormField("F.oib", "OIB", "", 10, this);
    addFormField(oibFF, osoba.oib);

    FormField sifMatUstanovaFF = new TextFormField("F.sifMatUstanova", "Mat. ust.", "", 5, this);
    addFormField(sifMatUstanovaFF, osoba.sifMatUstanova);

    FormField osobaMatOrgJedNazOrgJedFF = new TextFormField("F.osobaMatOrgJedNazOrgJed", "Naziv mat. ust.", "", 21, this);
    addFormField(osobaMatOrgJedNazOrgJedFF, osoba.osobaMatOrgJed.nazOrgJed);

    FormField sifIzmjenaUstanovaFF = new TextFormField("F.sifIzmjenaUstanova", "Izmj. ust.", "", 5, this);
    addFormField(sifIzmjenaUstanovaFF, osoba.sifIzmjenaUstanova);

    FormField osobaIzmjenaKratNazJedFF = new TextFormField("F.osobaIzmjenaNazOrgJed", "Naziv izmj. ust.", "", 21, this);
    addFormField(osobaIzmjenaKratNazJedFF, osoba.osobaIzmjena.nazOrgJed);

    FormField login_nameFF = new TextFormField("F.login_name", "Korisnik", "", 8, this);
    addFormField(login_nameFF, osoba.login_name);

    // Bound to datumLoginName, which the fixed select fills with the latest datumLoginOd for this
    // login at the institution.
    FormField datumLoginOdFF = new TextFormField("F.datumLoginOd", "Datum generiranja logina na ustanovi", "", 8, this);
    addFormField(datumLoginOdFF, osoba.datumLoginName);

    FormField datumZadnjeFunkcijeFF = new TextFormField("F.datumZadnjeFunkcije", "Datum dodavanja zadnje funkcije na ustanovi", "", 8, this);
    addFormField(datumZadnjeFunkcijeFF, osoba.datumZadnjeFunkcije);
  }

  @Override
  protected void openMainCursor(Object[] qbeWrappers) throws SQLException {
    // ROLE_LIST runs the generated QBE query; every other role runs the fixed select below, which
    // adds the two computed date columns.
    if (role == ScreenForm.ROLE_LIST) {
      // QBE query, with userGrupaTemp mapped to its actual table name
      String qbe = wrapper.getQBEManager().makeQuery(qbeWrappers, true);
      // Only when the generated query mentions userGrupaTemp: every ', userGrupaTemp ' becomes ',
      // <table select name> userGrupaTemp ', so the bare name turns into an alias of the real
      // table.
      if (qbe.contains("userGrupaTemp")) {
        UserGrupaTempWrapper ugt = new UserGrupaTempWrapper();
        // The table name is read while the helper wrapper is in QBE mode, and the mode is switched
        // off right after.
        ugt.setQbeMode(true);
        qbe = qbe.replace(", userGrupaTemp ", ", " + ugt.getTableSelectName() + " userGrupaTemp ");
        ugt.setQbeMode(false);
      }
      dbcursor.openAndRelease(qbe, inputWrapperFields);
    } else {
      // Each MAX subquery gives null when nothing matches, for example when the person has no
      // function at the institution. osobaIzmjena is joined without OUTER, so a person whose
      // sifIzmjenaUstanova has no vOrgJed row is left out. A missing material institution, place
      // or parent unit only leaves null columns. The predefined WHERE part follows AND, so it has
      // to supply a condition.
      String sel = "SELECT osoba.*, "
              + " (SELECT MAX (datumLoginOd) FROM rtOrgJed WHERE defLogin_name = osoba.login_name AND sifOrgJed = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ") datumLoginName  "
              + ", (SELECT MAX (datumOd) FROM CPOsobaUstFunkcija " +
              " WHERE oznOsoba = osoba.oznOsoba AND sifOrgJed = " + GlobalsAdmin.ustanova.sifOrgJed.getQuotedFormatted() + ") datumZadnjeFunkcije " +
              ", osoba.oznOsoba, osoba.imeOsoba, osoba.jmbg, osoba.oib, osoba.sifMatUstanova, osobaMatOrgJed.nazOrgJed, osobaMatOrgJed.ulicaBr, osobaMatOrgJed.postOzn, mjesto.nazMjesto, mjesto.postOzn, genOrgJed.nazOrgJed, osoba.sifIzmjenaUstanova, osobaIzmjena.nazOrgJed, osobaIzmjena.sifOrgJed, genOrgJed_1.nazOrgJed, osobaIzmjena.postOzn, osobaIzmjena.ulicaBr, mjesto_1.nazMjesto, osoba.login_name " +
              "FROM osoba, OUTER(vOrgJed osobaMatOrgJed, OUTER(vMjesto mjesto), OUTER(vOrgJed genOrgJed)), vOrgJed osobaIzmjena, OUTER(vMjesto mjesto_1), OUTER(vOrgJed genOrgJed_1) WHERE osoba.sifIzmjenaUstanova=osobaIzmjena.sifOrgJed AND osobaIzmjena.sifGenOrgJed=genOrgJed_1.sifOrgJed AND osobaIzmjena.oznDrzava=mjesto_1.oznDrzava AND osobaIzmjena.postOzn=mjesto_1.postOzn AND osoba.sifMatUstanova=osobaMatOrgJed.sifOrgJed AND osobaMatOrgJed.sifGenOrgJed=genOrgJed.sifOrgJed AND osobaMatOrgJed.oznDrzava=mjesto.oznDrzava AND osobaMatOrgJed.postOzn=mjesto.postOzn AND " + wrapper.getQBEManager().getPredefinedWherePart() + " ORDER BY datumZadnjeFunkcije DESC, osobaMatOrgJed.nazOrgJed DESC";
      dbcursor.openAndRelease(sel, inputWrapperFields);
    }
  }
}
