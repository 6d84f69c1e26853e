/*
 * Builds a master-detail editing window around one record from the form registered as pdsTema. Its
 * detail forms are laid out in split and tabbed containers and tied to the master through shared
 * key fields. init creates the forms, registers them, lays them out, binds master-detail keys and
 * multi-form query-by-example paths, then attaches list and lookup frames. customizeOpening
 * narrows the lookups that open from this frame, and isActionPermittedByFrame gates actions,
 * including a custom action that reassigns the selected row of the mentor list to the master's
 * topic with an SQL UPDATE. Forms are shared as fields between init, the permission check, the
 * custom action and customizeOpening.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.ToolbarMenuButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.frame.TabbedFrameContainer;
import hr.fer.zpm.db.wrapper.DbStatement;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.OsobaPdsStudListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaNaslovForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaPromjenaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaZalbaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.PdsTemaZnanstvenoPodrucjeListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovOcjenaListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.StudObvezaPovPitanjeClanaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KategorijaObvezeWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.OsobaPdsStudWrapper;
import isvu.db.wrapper.zavrsetakstudijpds.VrRadnoTijeloVUWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.table.TableCellRenderer;

/**
 * A ClassicFormFrame whose behaviour comes from init and from overrides of the frame's action,
 * toolbar and lookup-opening hooks.
 */
public class PdsTemaMDFrame extends ClassicFormFrame
{
  /**
   * Each group of constants gives a frame name, title, menu caption and fully qualified class
   * name, which are handed to bindList or bindLookup as separate arguments.
   */
  public static final String PDSTEMA_LISTA_NAME = "pdsTema_lista";
  public static final String PDSTEMA_LISTA_TITLE = "Lista-Tema završnog rada";
  public static final String PDSTEMA_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.PdsTemaListaFrame";

  /**
   * Organisational-unit lookups, bound only to pdsTemaForm through F.sifOrgJed.
   */
  public static final String ORGJED_NAME = "orgJed";
  public static final String ORGJED_TITLE = "Organizacijska jedinica";
  public static final String ORGJED_MENU = "Organizacijska jedinica";
  public static final String ORGJED_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  /**
   * Student lookups, bound to pdsTemaForm through F.JMBAG on both sides.
   */
  public static final String STUDPDS_NAME = "studPds";
  public static final String STUDPDS_TITLE = "Student poslijediplomskog studija";
  public static final String STUDPDS_MENU = "Student poslijediplomskog studija";
  public static final String STUDPDS_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSMDFrame";

  public static final String STUDPDS_LISTA_NAME = "studPds_lista";
  public static final String STUDPDS_LISTA_TITLE = "Lista-Student poslijediplomskog studija";
  public static final String STUDPDS_LISTA_MENU = "Lista-Student poslijediplomskog studija";
  public static final String STUDPDS_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.StudentPDSListaFrame";

  /**
   * Lookups bound to both StudObvezaPov forms through F.sifRadnoTijelo; customizeOpening matches
   * RADNOTIJELO_NAME and RADNOTIJELO_LISTA_NAME to add a filter when one of these frames opens.
   */
  public static final String RADNOTIJELO_NAME = "radnoTijelo";
  public static final String RADNOTIJELO_TITLE = "Radno tijelo za PDS";
  public static final String RADNOTIJELO_MENU = "Radno tijelo za PDS";
  public static final String RADNOTIJELO_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsMDFrame";

  public static final String RADNOTIJELO_LISTA_NAME = "radnoTijelo_lista";
  public static final String RADNOTIJELO_LISTA_TITLE = "Lista-Radno tijelo za PDS";
  public static final String RADNOTIJELO_LISTA_MENU = "Lista-Radno tijelo za PDS";
  public static final String RADNOTIJELO_LISTA_CLASS = "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsListaFrame";

  /**
   * Lookups bound to both StudObvezaPov forms through F.sifDvorana, with no extra filtering in
   * customizeOpening.
   */
  public static final String DVORANA_NAME = "dvorana";
  public static final String DVORANA_TITLE = "Dvorana";
  public static final String DVORANA_MENU = "Dvorana";
  public static final String DVORANA_CLASS = "isvu.app.standalone.gui.frame.nasplan.DvoranaMDFrame";

  public static final String DVORANA_LISTA_NAME = "dvorana_lista";
  public static final String DVORANA_LISTA_TITLE = "Lista-Dvorana";
  public static final String DVORANA_LISTA_MENU = "Lista-Dvorana";
  public static final String DVORANA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.DvoranaListaFrame";

  /**
   * Lookups bound to two forms with different foreign fields: F.sifDuznostOsobaOdluka on the
   * complaint form and F.sifDuznost on the mentor list, both mapped to F.sifDuznost.
   */
  public static final String DUZNOST_NAME = "duznostML";
  public static final String DUZNOST_TITLE = "Dužnost";
  public static final String DUZNOST_MENU = "Dužnost";
  public static final String DUZNOST_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLFrame";

  public static final String DUZNOST_LISTA_NAME = "duznostML_lista";
  public static final String DUZNOST_LISTA_TITLE = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_MENU = "Lista-Dužnost";
  public static final String DUZNOST_LISTA_CLASS = "isvu.app.standalone.gui.frame.katalog.DuznostMLListaFrame";

  /**
   * Person lookups; init binds only the free variant, with OSOBA_NAME, to four forms.
   */
  public static final String OSOBA_NAME = "osobaPub";
  public static final String OSOBA_TITLE = "Osoba";
  public static final String OSOBA_MENU = "Osoba";
  public static final String OSOBA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubFrame";

  public static final String OSOBA_LISTA_NAME = "osobaPub_lista";
  public static final String OSOBA_LISTA_TITLE = "Lista - Osoba";
  public static final String OSOBA_LISTA_MENU = "Lista - Osoba";
  public static final String OSOBA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";

  /**
   * Lookups bound to the scientific-area list form through F.sifZnanstvenoPodrucje.
   */
  public static final String ZNANPODRUCJE_NAME = "znanstvenoPodrucje";
  public static final String ZNANPODRUCJE_TITLE = "Znanstveno područje";
  public static final String ZNANPODRUCJE_MENU = "Znanstveno područje";
  public static final String ZNANPODRUCJE_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLFrame";

  public static final String ZNANPODRUCJE_LISTA_NAME = "osobaPub_lista";
  public static final String ZNANPODRUCJE_LISTA_TITLE = "Lista-Znanstveno područje";
  public static final String ZNANPODRUCJE_LISTA_MENU = "Lista-Znanstveno područje";
  public static final String ZNANPODRUCJE_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.ZnanstvenoPodrucjeMLListaFrame";

  /**
   * Lookups bound to both StudObvezaPov forms by a two-field key; customizeOpening matches these
   * names to restrict the opened list by type code and institution.
   */
  public static final String KATEGORIJAOBVEZE_NAME = "kategorijeObveze";
  public static final String KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_MENU = "Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";

  public static final String KATEGORIJAOBVEZE_LISTA_NAME = "kategorijeObveze_lista";
  public static final String KATEGORIJAOBVEZE_LISTA_TITLE = "Lista-Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_LISTA_MENU = "Lista-Kategorija obveze";
  public static final String KATEGORIJAOBVEZE_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";

  /**
   * One string serves as both the visible caption and the action identifier: the menu item or
   * sidebar link is built from it, and isActionPermittedByFrame and executeCustomAction compare
   * the incoming action with it using equals.
   */
  private final String DODAJ_MENTORA_NA_TEMU =
    decorateHtmlLinkCaption("Dodaj označenog<br> mentora na temu");

  /**
   * The master form; every chain of bindMDForms calls starts here, and its F.sifPDSTema, F.JMBAG
   * and F.sifOrgJed values feed the custom UPDATE.
   */
  protected PdsTemaForm pdsTemaForm;

  protected PdsTemaNaslovForm pdsTemaNaslovForm;

  protected PdsTemaZnanstvenoPodrucjeListaForm
    pdsTemaZnanstvenoPodrucjeListaForm;

  protected OsobaPdsStudListaForm osobaPdsStudListaForm;

  protected PdsTemaPromjenaForm pdsTemaPromjenaForm;

  /**
   * The ocjena and obrana form pairs are separate instances of the same two classes. They differ
   * by the type code passed in, the name suffix and the query filter.
   */
  protected StudObvezaPovForm ocjenaStudObvezaPovForm;

  protected StudObvezaPovOcjenaListaForm ocjenaStudObvezaPovOcjenaListaForm;

  protected PdsTemaZalbaForm pdsTemaZalbaForm;

  protected StudObvezaPovForm obranaStudObvezaPovForm;

  protected StudObvezaPovOcjenaListaForm obranaStudObvezaPovOcjenaListaForm;

  protected StudObvezaPovPitanjeClanaForm obranaStudObvezaPovPitanjeClanaForm;

  /**
   * The order matters: forms are created and configured, registered with addForm, placed in
   * containers, and only then bound master-detail, connected for multi-form queries and given
   * lookups.
   */
  protected void init()
  {
    pdsTemaForm = new PdsTemaForm(this);

    pdsTemaNaslovForm = new PdsTemaNaslovForm(
      this,
      "Naslov i sažetak teme na jeziku");

    pdsTemaZnanstvenoPodrucjeListaForm = new PdsTemaZnanstvenoPodrucjeListaForm(
      this,
      "Znanstvena područja/polja/grane na koja se tema odnosi");

    pdsTemaPromjenaForm = new PdsTemaPromjenaForm(this);

    // An anonymous subclass that colours rows by whether their topic matches the master's topic.
    // This form is bound only by student and institution, so it can also show rows that belong to
    // other topics.
    osobaPdsStudListaForm = new OsobaPdsStudListaForm(
      this,
      "Studentovi mentori i ova tema") {

      // Both maps are keyed by FormField and filled only in setDefaultFormFields, so
      // getCellRenderer's coloured branch relies on that method having run first.
      private Map renderersForSpecialRow1, renderersForSpecialRow2;

      /**
       * Creates cell renderers for rows whose topic equals the current topic (green)
       * and for rows whose topic differs from it (blue).
       */
      private void createRenderersForSpecialRow()
      {
        // The initial capacity of 20 is just a starting size; HashMap grows if the form has more
        // fields.
        renderersForSpecialRow1 = new HashMap(20);
        renderersForSpecialRow2 = new HashMap(20);

        // Each form field gets one renderer in each map, so any column can be looked up in either
        // colour set.
        for (int i = 0; i < formFields.size(); i++) {

          FormField ff = (FormField)formFields.get(i);

          GridCellRenderer gcr = new GridCellRenderer(ff);
          // The green foreground is darkened twice when unselected and four times when selected,
          // so a selected row stays readable against the selection background.
          gcr.setForegroundUnselected(Color.green.darker().darker());
          gcr.setForegroundSelected(Color.green.darker().darker().darker().darker());

          renderersForSpecialRow1.put(ff, gcr);

          gcr = new GridCellRenderer(ff);
          gcr.setForegroundUnselected(Color.blue);
          gcr.setForegroundSelected(Color.blue.darker());

          renderersForSpecialRow2.put(ff, gcr);
        }
      }

      // Outside a stable data state it falls back to the default renderer. Otherwise it compares
      // this row's F.sifPDSTema with the value on the form named pdsTema. Example: the master
      // topic is 12, so a row with topic 12 gets the green renderer and a row with topic 9 gets
      // the blue one.
      @Override
      protected TableCellRenderer getCellRenderer(int row, FormField ff)
      {
        if (getFsa().isDataState() && getFsa().isStableState()) {
          if (getIntValue(getFormField("F.sifPDSTema"), row) != ((FreeForm)getParentFrame().
            getForm("pdsTema")).getFormField("F.sifPDSTema").getWrapperField().getIntValue()) {
            return (GridCellRenderer)renderersForSpecialRow2.get(ff);
          } else {
            return (GridCellRenderer)renderersForSpecialRow1.get(ff);
          }
        }

        return super.getCellRenderer(row, ff);
      }

      // super runs first so that formFields is filled before the renderer maps are rebuilt from
      // it; each reset of the default fields therefore replaces both maps.
      @Override
      public void setDefaultFormFields()
      {
        super.setDefaultFormFields();
        createRenderersForSpecialRow();
      }
    };
    // Changes only the column's pre-label text; the field name F.sifPDSTema used in comparisons
    // stays the same.
    osobaPdsStudListaForm.getFormField("F.sifPDSTema").getPreLabel().setText("Šifra teme");

    // The type code is passed already quoted as an SQL literal, together with the master's
    // F.sifOrgJed field.
    ocjenaStudObvezaPovForm = new StudObvezaPovForm(
      this,
      "'OCT'",
      pdsTemaForm.getFormField("F.sifOrgJed"));
    // Both StudObvezaPov instances start with the same default name, and the frame looks forms up
    // by name (as getForm does elsewhere), so each gets its own suffix.
    ocjenaStudObvezaPovForm.setName(ocjenaStudObvezaPovForm.getName() + "ocjena");

    ocjenaStudObvezaPovForm.setFormFieldVisibleFlag(new Object[] {"F.imeStud", "F.prezStud",
      "F.orgJedNazOrgJed", "F.orgJedNazGenOrgJed"}, false);

    ocjenaStudObvezaPovForm.setFormFieldVisibleFlag(
      new Object[] {"F.paralelniStudij", "F.mbrStudStari", "F.razlogPrestanakPrava"}, false);

    // Only the ocjena form hides the time, hall and place fields; the obrana form keeps them,
    // which matches the hall lookups being bound to both.
    ocjenaStudObvezaPovForm.setFormFieldVisibleFlag(
      new Object[] {"F.vrijeme", "F.sifDvorana", "F.oznDvorana", "F.opisMjestoObveze"}, false);

    KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();

    // Restricts this form's query to rows whose category exists in kategorijaObveze with type
    // 'OCT' for the same institution, with --table-- as the token for the form's own table.
    ocjenaStudObvezaPovForm.getWrapper().getQBEManager().setPredefinedWherePart(
      " EXISTS  (SELECT 1 FROM " + kategorijaObvezeWrapper.getTableSelectName()
      + " kategorijaObveze  WHERE sifTipKategorijaObveze = 'OCT' "
      + "AND kategorijaObveze.sifVu = --table--.sifVU "
      + "AND kategorijaObveze.sifKategorijaObveze = --table--.sifKategorijaObveze)");

    ocjenaStudObvezaPovForm.setUserDefinedReportLongName("Članovi povjerenstva i ocjene");

    // The third argument gives each of the two committee lists its own name,
    // studObvezaPovOcjenaListaocjena versus studObvezaPovOcjenaListaobrana, since they share a
    // class.
    ocjenaStudObvezaPovOcjenaListaForm = new StudObvezaPovOcjenaListaForm(
      this,
      "Povjerenstvo",
      "studObvezaPovOcjenaListaocjena");

    pdsTemaZalbaForm = new PdsTemaZalbaForm(this, "Žalba na ocjenu teme");

    // Configured like the ocjena form, but with the type code 'OBT' and its own name suffix.
    obranaStudObvezaPovForm = new StudObvezaPovForm(
      this,
      "'OBT'",
      pdsTemaForm.getFormField("F.sifOrgJed"));
    obranaStudObvezaPovForm.setName(obranaStudObvezaPovForm.getName() + "obrana");

    obranaStudObvezaPovForm.setFormFieldVisibleFlag(new Object[] {"F.imeStud", "F.prezStud",
      "F.orgJedNazOrgJed", "F.orgJedNazGenOrgJed"}, false);

    obranaStudObvezaPovForm.setFormFieldVisibleFlag(
      new Object[] {"F.paralelniStudij", "F.mbrStudStari", "F.razlogPrestanakPrava"}, false);

    // The same EXISTS filter as the ocjena form, with the category type 'OBT' instead.
    obranaStudObvezaPovForm.getWrapper().getQBEManager().setPredefinedWherePart(" EXISTS  "
      + "(SELECT 1 FROM " + kategorijaObvezeWrapper.getTableSelectName()
      + " kategorijaObveze  WHERE sifTipKategorijaObveze = 'OBT' "
      + "AND kategorijaObveze.sifVu = --table--.sifVU AND "
      + "kategorijaObveze.sifKategorijaObveze = --table--.sifKategorijaObveze)");

    obranaStudObvezaPovOcjenaListaForm = new StudObvezaPovOcjenaListaForm(
      this,
      "Povjerenstvo",
      "studObvezaPovOcjenaListaobrana");

    obranaStudObvezaPovPitanjeClanaForm = new StudObvezaPovPitanjeClanaForm(
      this,
      "Pitanja članova");

    // Eleven forms are registered; a form must be registered here before the bindings below refer
    // to it.
    addForm(pdsTemaForm);
    addForm(pdsTemaNaslovForm);
    addForm(osobaPdsStudListaForm);
    addForm(pdsTemaZnanstvenoPodrucjeListaForm);
    addForm(pdsTemaPromjenaForm);
    addForm(ocjenaStudObvezaPovForm);
    addForm(ocjenaStudObvezaPovOcjenaListaForm);
    addForm(pdsTemaZalbaForm);
    addForm(obranaStudObvezaPovForm);
    addForm(obranaStudObvezaPovOcjenaListaForm);
    addForm(obranaStudObvezaPovPitanjeClanaForm);

    // Layout: sp1 stacks the master above the title form, and sp2 later stacks sp1 above the tab
    // container.
    SplitFrameContainer sp1 = new SplitFrameContainer(1);
    sp1.addTopFrameComponent(pdsTemaForm);
    sp1.addBottomFrameComponent(pdsTemaNaslovForm);

    // The tab container holds five tabs. The first three are single forms; the last two are nested
    // splits for the ocjena and obrana groups.
    TabbedFrameContainer tabbed = new TabbedFrameContainer();
    tabbed.addFrameComponent(osobaPdsStudListaForm, "Mentori");
    tabbed.addFrameComponent(pdsTemaZnanstvenoPodrucjeListaForm, "Znanstvena područja");
    tabbed.addFrameComponent(pdsTemaPromjenaForm, "Promjena teme/mentora");

    // In the ocjena tab, sp4 puts the ocjena form above sp3, and sp3 stacks the committee list
    // above the complaint form.
    SplitFrameContainer sp3 = new SplitFrameContainer(1);
    sp3.addTopFrameComponent(ocjenaStudObvezaPovOcjenaListaForm);
    sp3.addBottomFrameComponent(pdsTemaZalbaForm);

    SplitFrameContainer sp4 = new SplitFrameContainer();
    sp4.addTopFrameComponent(ocjenaStudObvezaPovForm);
    sp4.addBottomFrameComponent(sp3);

    tabbed.addFrameComponent(sp4, "Ocjena teme");

    // In the obrana tab, sp6 puts the obrana form above sp5, and sp5 stacks the committee list
    // above the members' questions.
    SplitFrameContainer sp5 = new SplitFrameContainer(1);
    sp5.addTopFrameComponent(obranaStudObvezaPovOcjenaListaForm);
    sp5.addBottomFrameComponent(obranaStudObvezaPovPitanjeClanaForm);

    SplitFrameContainer sp6 = new SplitFrameContainer();
    sp6.addTopFrameComponent(obranaStudObvezaPovForm);
    sp6.addBottomFrameComponent(sp5);

    tabbed.addFrameComponent(sp6, "Obrana teme");

    SplitFrameContainer sp2 = new SplitFrameContainer();
    sp2.addTopFrameComponent(sp1);
    sp2.addBottomFrameComponent(tabbed);

    // These calls set the names the report preview uses for each form.
    pdsTemaNaslovForm.setUserDefinedReportLongName("Naslov i sažetak teme na jeziku");
    ocjenaStudObvezaPovForm.setUserDefinedReportLongName("Ocjena teme");
    ocjenaStudObvezaPovOcjenaListaForm.setUserDefinedReportLongName("Član povjerenstva");
    pdsTemaZalbaForm.setUserDefinedReportLongName("Žalba na ocjenu teme");
    obranaStudObvezaPovForm.setUserDefinedReportLongName("Obrana teme");
    obranaStudObvezaPovOcjenaListaForm.setUserDefinedReportLongName("Član povjerenstva");
    obranaStudObvezaPovPitanjeClanaForm.setUserDefinedReportLongName("Pitanje člana povjerenstva");

    // Only the outermost split is added to the frame; every other form reaches the window through
    // it.
    addFrameComponent(sp2);

    // veza forma na razini master-detail

    Object[] bf0 = {"F.JMBAG", "F.sifOrgJed"};

    // The mentor list is keyed only by JMBAG and sifOrgJed, not by topic, so it lists all mentor
    // rows of the student at that institution.
    bindMDForms(pdsTemaForm, osobaPdsStudListaForm, bf0, bf0);

    Object[] bf1 = {"F.JMBAG", "F.sifPDSTema", "F.sifOrgJed"};

    // bf1 adds F.sifPDSTema, so these three details follow the exact topic shown in the master.
    bindMDForms(pdsTemaForm, pdsTemaNaslovForm, bf1, bf1);
    bindMDForms(pdsTemaForm, pdsTemaZnanstvenoPodrucjeListaForm, bf1, bf1);
    bindMDForms(pdsTemaForm, pdsTemaPromjenaForm, bf1, bf1);

    Object[] bf2 = {"F.JMBAG", "F.sifPDSTema", "F.sifOrgJed", "F.paralelniStudij"};

    // bf2 also passes F.paralelniStudij, which the StudObvezaPov forms need alongside the topic
    // keys.
    bindMDForms(pdsTemaForm, ocjenaStudObvezaPovForm, bf2, bf2);
    bindMDForms(pdsTemaForm, obranaStudObvezaPovForm, bf2, bf2);

    // Second-level key: the committee lists and the complaint form follow their StudObvezaPov
    // parent by student, institution, parallel study, category and date, not by topic.
    Object[] bf3 =
    {
      "F.JMBAG", "F.sifOrgJed", "F.paralelniStudij", "F.sifKategorijaObveze", "F.datum"
    };

    bindMDForms(ocjenaStudObvezaPovForm, ocjenaStudObvezaPovOcjenaListaForm, bf3, bf3);
    bindMDForms(ocjenaStudObvezaPovForm, pdsTemaZalbaForm, bf3, bf3);
    bindMDForms(obranaStudObvezaPovForm, obranaStudObvezaPovOcjenaListaForm, bf3, bf3);

    Object[] bf4 =
    {
      "F.JMBAG", "F.sifOrgJed", "F.paralelniStudij", "F.sifKategorijaObveze", "F.datum",
      "F.oznOsoba"
    };

    // bf4 adds F.oznOsoba, so the questions follow the committee member selected in the obrana
    // list.
    bindMDForms(obranaStudObvezaPovOcjenaListaForm, obranaStudObvezaPovPitanjeClanaForm, bf4, bf4);

    // For multi-form query-by-example, each detail is enabled and then linked to its parent with a
    // path. The first-level details use the path pdsTema, while the committee lists use
    // /studObvezaPovOcjena/studObvezaPov. The complaint and question forms get no connection.
    pdsTemaNaslovForm.setMultiFormQueryEnabled(true);
    pdsTemaForm.addMultiformQbeConnection(pdsTemaNaslovForm, "pdsTema");

    pdsTemaZnanstvenoPodrucjeListaForm.setMultiFormQueryEnabled(true);
    pdsTemaForm.addMultiformQbeConnection(pdsTemaZnanstvenoPodrucjeListaForm, "pdsTema");

    osobaPdsStudListaForm.setMultiFormQueryEnabled(true);
    pdsTemaForm.addMultiformQbeConnection(osobaPdsStudListaForm, "pdsTema");

    pdsTemaPromjenaForm.setMultiFormQueryEnabled(true);
    pdsTemaForm.addMultiformQbeConnection(pdsTemaPromjenaForm, "pdsTema");

    ocjenaStudObvezaPovForm.setMultiFormQueryEnabled(true);
    pdsTemaForm.addMultiformQbeConnection(ocjenaStudObvezaPovForm, "pdsTema");

    ocjenaStudObvezaPovOcjenaListaForm.setMultiFormQueryEnabled(true);

    ocjenaStudObvezaPovForm.addMultiformQbeConnection(
      ocjenaStudObvezaPovOcjenaListaForm,
      "/studObvezaPovOcjena/studObvezaPov");

    obranaStudObvezaPovForm.setMultiFormQueryEnabled(true);
    pdsTemaForm.addMultiformQbeConnection(obranaStudObvezaPovForm, "pdsTema");

    obranaStudObvezaPovOcjenaListaForm.setMultiFormQueryEnabled(true);

    obranaStudObvezaPovForm.addMultiformQbeConnection(
      obranaStudObvezaPovOcjenaListaForm,
      "/studObvezaPovOcjena/studObvezaPov");

    //Bindings
    bindList(
      PdsTemaMDFrame.PDSTEMA_LISTA_NAME,
      PdsTemaMDFrame.PDSTEMA_LISTA_TITLE,
      PdsTemaMDFrame.PDSTEMA_LISTA_CLASS);

    // The Fk arrays name fields on the calling form and the Pk arrays name fields on the looked-up
    // frame, listed in the same order. For example, F.sifDuznostOsobaOdluka pairs with
    // F.sifDuznost, and F.sifOrgJed pairs with F.sifVU.
    Object[] bfFkOrgJed = {"F.sifOrgJed"};

    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    Object[] bfFkDuznost = {"F.sifDuznostOsobaOdluka"};

    Object[] bfPkDuznost = {"F.sifDuznost"};

    Object[] bfFkDuznost2 = {"F.sifDuznost"};

    Object[] bfPkDuznost2 = {"F.sifDuznost"};

    Object[] bfFkOsoba = {"F.oznOsoba"};

    Object[] bfPkOsoba = {"F.oznOsoba"};

    Object[] bfFkOsoba2 = {"F.oznOsobaOdluka"};

    Object[] bfPkOsoba2 = {"F.oznOsoba"};

    Object[] bfFkStudPds = {"F.JMBAG"};

    Object[] bfPkStudPds = {"F.JMBAG"};

    Object[] bfFkZnanstvenoPodrucje = {"F.sifZnanstvenoPodrucje"};

    Object[] bfPkZnanstvenoPodrucje = {"F.sifZnanstvenoPodrucje"};

    Object[] bfFkRadnoTijelo = {"F.sifRadnoTijelo"};

    Object[] bfPkRadnoTijelo = {"F.sifRadnoTijelo"};

    Object[] bfFkDvorana = {"F.sifDvorana"};

    Object[] bfPkDvorana = {"F.sifDvorana"};

    Object[] bfFkKategorijaObveze = {"F.sifOrgJed", "F.sifKategorijaObveze"};

    Object[] bfPkKategorijaObveze = {"F.sifVU", "F.sifKategorijaObveze"};

    // Most targets get two bindings, "Lookup free" with the single-record frame constants and
    // "Lookup grid" with the list-frame constants, sharing the same key arrays.
    bindLookup(
      "Lookup free",
      ORGJED_TITLE,
      ORGJED_NAME,
      ORGJED_MENU,
      ORGJED_CLASS,
      pdsTemaForm,
      bfFkOrgJed,
      bfPkOrgJed);

    bindLookup(
      "Lookup grid",
      ORGJED_LISTA_TITLE,
      ORGJED_LISTA_NAME,
      ORGJED_LISTA_MENU,
      ORGJED_LISTA_CLASS,
      pdsTemaForm,
      bfFkOrgJed,
      bfPkOrgJed);

    bindLookup(
      "Lookup free",
      STUDPDS_TITLE,
      STUDPDS_NAME,
      STUDPDS_MENU,
      STUDPDS_CLASS,
      pdsTemaForm,
      bfFkStudPds,
      bfPkStudPds);

    bindLookup(
      "Lookup grid",
      STUDPDS_LISTA_TITLE,
      STUDPDS_LISTA_NAME,
      STUDPDS_LISTA_MENU,
      STUDPDS_LISTA_CLASS,
      pdsTemaForm,
      bfFkStudPds,
      bfPkStudPds);

    bindLookup(
      "Lookup free",
      ZNANPODRUCJE_TITLE,
      ZNANPODRUCJE_NAME,
      ZNANPODRUCJE_MENU,
      ZNANPODRUCJE_CLASS,
      pdsTemaZnanstvenoPodrucjeListaForm,
      bfFkZnanstvenoPodrucje,
      bfPkZnanstvenoPodrucje);

    bindLookup(
      "Lookup grid",
      ZNANPODRUCJE_LISTA_TITLE,
      ZNANPODRUCJE_LISTA_NAME,
      ZNANPODRUCJE_LISTA_MENU,
      ZNANPODRUCJE_LISTA_CLASS,
      pdsTemaZnanstvenoPodrucjeListaForm,
      bfFkZnanstvenoPodrucje,
      bfPkZnanstvenoPodrucje);

    // Hall and working-body lookups are bound twice, once for each StudObvezaPov form, so
    // whichever form has focus has its own binding.
    bindLookup(
      "Lookup free",
      RADNOTIJELO_TITLE,
      RADNOTIJELO_NAME,
      RADNOTIJELO_MENU,
      RADNOTIJELO_CLASS,
      ocjenaStudObvezaPovForm,
      bfFkRadnoTijelo,
      bfPkRadnoTijelo);

    bindLookup(
      "Lookup grid",
      RADNOTIJELO_LISTA_TITLE,
      RADNOTIJELO_LISTA_NAME,
      RADNOTIJELO_LISTA_MENU,
      RADNOTIJELO_LISTA_CLASS,
      ocjenaStudObvezaPovForm,
      bfFkRadnoTijelo,
      bfPkRadnoTijelo);

    bindLookup(
      "Lookup free",
      DVORANA_TITLE,
      DVORANA_NAME,
      DVORANA_MENU,
      DVORANA_CLASS,
      ocjenaStudObvezaPovForm,
      bfFkDvorana,
      bfPkDvorana);

    bindLookup(
      "Lookup grid",
      DVORANA_LISTA_TITLE,
      DVORANA_LISTA_NAME,
      DVORANA_LISTA_MENU,
      DVORANA_LISTA_CLASS,
      ocjenaStudObvezaPovForm,
      bfFkDvorana,
      bfPkDvorana);

    bindLookup(
      "Lookup free",
      RADNOTIJELO_TITLE,
      RADNOTIJELO_NAME,
      RADNOTIJELO_MENU,
      RADNOTIJELO_CLASS,
      obranaStudObvezaPovForm,
      bfFkRadnoTijelo,
      bfPkRadnoTijelo);

    bindLookup(
      "Lookup grid",
      RADNOTIJELO_LISTA_TITLE,
      RADNOTIJELO_LISTA_NAME,
      RADNOTIJELO_LISTA_MENU,
      RADNOTIJELO_LISTA_CLASS,
      obranaStudObvezaPovForm,
      bfFkRadnoTijelo,
      bfPkRadnoTijelo);

    bindLookup(
      "Lookup free",
      DVORANA_TITLE,
      DVORANA_NAME,
      DVORANA_MENU,
      DVORANA_CLASS,
      obranaStudObvezaPovForm,
      bfFkDvorana,
      bfPkDvorana);

    bindLookup(
      "Lookup grid",
      DVORANA_LISTA_TITLE,
      DVORANA_LISTA_NAME,
      DVORANA_LISTA_MENU,
      DVORANA_LISTA_CLASS,
      obranaStudObvezaPovForm,
      bfFkDvorana,
      bfPkDvorana);

    // On the complaint form the decision-duty field is the foreign key, while on the mentor list
    // the plain F.sifDuznost field is used.
    bindLookup(
      "Lookup free",
      DUZNOST_TITLE,
      DUZNOST_NAME,
      DUZNOST_MENU,
      DUZNOST_CLASS,
      pdsTemaZalbaForm,
      bfFkDuznost,
      bfPkDuznost);

    bindLookup(
      "Lookup grid",
      DUZNOST_LISTA_TITLE,
      DUZNOST_LISTA_NAME,
      DUZNOST_LISTA_MENU,
      DUZNOST_LISTA_CLASS,
      pdsTemaZalbaForm,
      bfFkDuznost,
      bfPkDuznost);

    bindLookup(
      "Lookup free",
      DUZNOST_TITLE,
      DUZNOST_NAME,
      DUZNOST_MENU,
      DUZNOST_CLASS,
      osobaPdsStudListaForm,
      bfFkDuznost2,
      bfPkDuznost2);

    bindLookup(
      "Lookup grid",
      DUZNOST_LISTA_TITLE,
      DUZNOST_LISTA_NAME,
      DUZNOST_LISTA_MENU,
      DUZNOST_LISTA_CLASS,
      osobaPdsStudListaForm,
      bfFkDuznost2,
      bfPkDuznost2);

    // Person lookups are bound only as "Lookup free"; on the complaint form F.oznOsobaOdluka maps
    // to the person's F.oznOsoba.
    bindLookup(
      "Lookup free",
      OSOBA_TITLE,
      OSOBA_NAME,
      OSOBA_MENU,
      OSOBA_CLASS,
      ocjenaStudObvezaPovOcjenaListaForm,
      bfFkOsoba,
      bfPkOsoba);

    bindLookup(
      "Lookup free",
      OSOBA_TITLE,
      OSOBA_NAME,
      OSOBA_MENU,
      OSOBA_CLASS,
      obranaStudObvezaPovOcjenaListaForm,
      bfFkOsoba,
      bfPkOsoba);

    bindLookup(
      "Lookup free",
      OSOBA_TITLE,
      OSOBA_NAME,
      OSOBA_MENU,
      OSOBA_CLASS,
      osobaPdsStudListaForm,
      bfFkOsoba,
      bfPkOsoba);

    bindLookup(
      "Lookup free",
      OSOBA_TITLE,
      OSOBA_NAME,
      OSOBA_MENU,
      OSOBA_CLASS,
      pdsTemaZalbaForm,
      bfFkOsoba2,
      bfPkOsoba2);

    // Category lookups use a composite key, with the institution code from F.sifOrgJed matched to
    // F.sifVU and the category code matched directly.
    bindLookup(
      "Lookup free",
      KATEGORIJAOBVEZE_TITLE,
      KATEGORIJAOBVEZE_NAME,
      KATEGORIJAOBVEZE_MENU,
      KATEGORIJAOBVEZE_CLASS,
      ocjenaStudObvezaPovForm,
      bfFkKategorijaObveze,
      bfPkKategorijaObveze);

    bindLookup(
      "Lookup grid",
      KATEGORIJAOBVEZE_LISTA_TITLE,
      KATEGORIJAOBVEZE_LISTA_NAME,
      KATEGORIJAOBVEZE_LISTA_MENU,
      KATEGORIJAOBVEZE_LISTA_CLASS,
      ocjenaStudObvezaPovForm,
      bfFkKategorijaObveze,
      bfPkKategorijaObveze);

    bindLookup(
      "Lookup free",
      KATEGORIJAOBVEZE_TITLE,
      KATEGORIJAOBVEZE_NAME,
      KATEGORIJAOBVEZE_MENU,
      KATEGORIJAOBVEZE_CLASS,
      obranaStudObvezaPovForm,
      bfFkKategorijaObveze,
      bfPkKategorijaObveze);

    bindLookup(
      "Lookup grid",
      KATEGORIJAOBVEZE_LISTA_TITLE,
      KATEGORIJAOBVEZE_LISTA_NAME,
      KATEGORIJAOBVEZE_LISTA_MENU,
      KATEGORIJAOBVEZE_LISTA_CLASS,
      obranaStudObvezaPovForm,
      bfFkKategorijaObveze,
      bfPkKategorijaObveze);
  }

  /**
   * Frame-level veto called per action; returning false disables it, and anything not handled here
   * is left to the superclass.
   */
  @Override
  protected
   boolean isActionPermittedByFrame(String action)
  {
    //Zabrani 'Dohvati (F7)' formama za ocjenu i obranu teme, pitanja clanova, zalbu,
    //promjenu teme i naslov teme.
    if (action.equals("Dohvati (F7)")) {
      // "Dohvati (F7)" is refused when the last focused form is one of six detail forms; on other
      // forms, including the master and the two committee lists, the decision passes to super.
      if (getLastFocusedForm().equals(ocjenaStudObvezaPovForm) ||
        getLastFocusedForm().equals(obranaStudObvezaPovForm) ||
        getLastFocusedForm().equals(obranaStudObvezaPovPitanjeClanaForm) ||
        getLastFocusedForm().equals(pdsTemaZalbaForm) ||
        getLastFocusedForm().equals(pdsTemaPromjenaForm) ||
        getLastFocusedForm().equals(pdsTemaNaslovForm)
        ) {
        return false;
      }
    }

    // The mentor action is allowed only when both forms are in a stable data state, the list is
    // visible, and the selected row's topic differs from the master's. Example: master topic 12
    // and row topic 9 enables it; row topic 12 disables it, since there is nothing to reassign.
    if (action.equals(DODAJ_MENTORA_NA_TEMU)) {
      return (pdsTemaForm.getFsa().isDataState() && pdsTemaForm.getFsa().isStableState()) &&
        (osobaPdsStudListaForm.isVisible() && osobaPdsStudListaForm.getFsa().
         isDataState() && osobaPdsStudListaForm.getFsa().isStableState() &&
         osobaPdsStudListaForm.getFormField("F.sifPDSTema").getWrapperField().getIntValue() !=
         pdsTemaForm.getFormField("F.sifPDSTema").getWrapperField().getIntValue());
    }

    return super.isActionPermittedByFrame(action);
  }

  /**
   * Generates report for this frame's children -override for custom report.
   *
   */
  public
   void preview()
  {
    // Delegates report generation for the frame and its forms to the shared preview helper.
    IsvuMDFrameReportPreview.preview(this);
  }

  @Override
  public
   void addCustomToolbarButtons()
  {
    // GUI version 1 gets an "Alati" toolbar menu with a JMenuItem; any other version gets a
    // sidebar task pane with a link button. Both carry the same action string.
    if (GUIApplicationContext.getGuiVersion() == 1) {
      //Dodaj na toolbarMenu ToolbarMenuButton 'Alati' s akcijom ispod
      addCustomToolbarMenuButton(
        new ToolbarMenuButton("Alati"),
        new JComponent[] {new JMenuItem(DODAJ_MENTORA_NA_TEMU)});
    } else {
      //Dodaj na sidebar Link action task pane
      addCustomSideBarTaskPane(
        "Alati",
        new JComponent[] {createLinkButtonForSideBar(DODAJ_MENTORA_NA_TEMU)});
    }
    // The superclass's buttons are added after the custom ones.
    super.addCustomToolbarButtons();
  }

  @Override
  public
   void executeCustomAction(String action)
  {

    // Builds an UPDATE that sets sifPDSTema to the master's topic on the osobaPdsStud row matched
    // by the master's JMBAG and institution and the list row's sifDuznost, oznOsoba and datumOd.
    // Integer values are inserted as they are, and text or date values through getQuotedFormatted.
    if (action.equals(DODAJ_MENTORA_NA_TEMU)) {
      try {
        OsobaPdsStudWrapper osobaPdsStudWrapper = new OsobaPdsStudWrapper();

        String upit = "UPDATE " + osobaPdsStudWrapper.getTable().getUpdateName() + " SET sifPDSTema = " +
          pdsTemaForm.getFormField("F.sifPDSTema").getWrapperField().getIntValue() +
          " WHERE JMBAG = " +
          pdsTemaForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted() +
          " AND sifVU = " +
          pdsTemaForm.getFormField("F.sifOrgJed").getWrapperField().getIntValue() +
          " AND sifDuznost = " +
          osobaPdsStudListaForm.getFormField("F.sifDuznost").getWrapperField().getIntValue() +
          " AND oznOsoba = " +
          osobaPdsStudListaForm.getFormField("F.oznOsoba").getWrapperField().getQuotedFormatted() +
          " AND datumOd = " +
          osobaPdsStudListaForm.getFormField("F.datumOd").getWrapperField().getQuotedFormatted();

        // The statement is run and released in one call, then the list is refetched so the updated
        // row is redrawn in the matching-topic colour.
        DbStatement.executeUpdateAndRelease(upit);
        osobaPdsStudListaForm.refetch();
      } catch (SQLException e) {
        setMessage(e);
      }

    }

    // super.executeCustomAction runs for every action, including the mentor action after it has
    // been handled here.
    super.executeCustomAction(action);
  }

  /**
   * U preddefiniranom filteru za lookup formu dodaje postavke ovisno o nazivu forme koja je
   * fokusirana na trenutak pozivanja akcije i o zadanom imenu dječjeg framea(prozora).
   */
  protected
   void customizeOpening()
  {

    // lastChild is the child frame being opened, and its default form is cast to ClassicForm so
    // that its query manager can be set.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

    // The type code depends only on focus: 'OCT' when the ocjena form was last focused and 'OBT'
    // for any other form. The filter also limits sifVU to Globals.temUstanova.sifOrgJed.
    if (lastChild.getName().equals(KATEGORIJAOBVEZE_NAME) ||
      lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME)) {
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
        "--table--.sifTipKategorijaObveze = " +
        (getLastFocusedForm().equals(ocjenaStudObvezaPovForm) ? "'OCT'" : "'OBT'") + "AND --table--.sifVU = " +
        Globals.temUstanova.sifOrgJed.getIntValue());
    }

    // Limits working bodies to the same institution and to those whose type, through
    // vrRadnoTijeloVU, links to a category of the chosen type code, which is picked by focus in
    // the same way as the category filter.
    if (lastChild.getName().equals(RADNOTIJELO_NAME) ||
      lastChild.getName().equals(RADNOTIJELO_LISTA_NAME)) {

      VrRadnoTijeloVUWrapper vrRadnoTijeloVUWrapper = new VrRadnoTijeloVUWrapper();
      KategorijaObvezeWrapper kategorijaObvezeWrapper = new KategorijaObvezeWrapper();
      childForm.getWrapper().getQBEManager().setPredefinedWherePart(
        "--table--.sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue() +
        " AND EXISTS (SELECT 1 FROM " + vrRadnoTijeloVUWrapper.getTableSelectName() +
        " vrRadnoTijeloVU , " + kategorijaObvezeWrapper.getTableSelectName() +
        " kategorijaObveze  WHERE vrRadnoTijeloVU.sifVU = radnoTijelo.sifVU AND " +
        "vrRadnoTijeloVU.sifVrRadnoTijelo = radnoTijelo.sifVrRadnoTijelo AND " +
        "vrRadnoTijeloVU.sifVU = kategorijaObveze.sifVU AND " +
        "vrRadnoTijeloVU.sifKategorijaObveze = kategorijaObveze.sifKategorijaObveze AND " +
        "kategorijaObveze.sifTipKategorijaObveze = " +
        (getLastFocusedForm().equals(ocjenaStudObvezaPovForm) ? "'OCT'" : "'OBT'") + ")");
    }

  }

}
