/*
 * Builds the master-detail screen for a working body, with a RadnoTijeloForm on top and a
 * ClanRadnoTijeloListaForm of its members below, bound through F.sifRadnoTijelo. init creates and
 * lays out the forms, links them for master-detail and multi-form query, and connects
 * RadnoTijeloPdsListaFrame as the list view. It also binds lookups for organisational unit, study
 * structure element, body type, obligation category and person. When a child frame opens,
 * customizeOpening checks its name and narrows or pre-fills that child's query. Study elements and
 * body types are limited to the current institution, and obligation categories receive the
 * master's organisational unit as a query value.
 */
package isvu.app.standalone.gui.frame.zavrsetakstudijpds;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.zavrsetakstudijpds.ClanRadnoTijeloListaForm;
import isvu.app.standalone.gui.form.zavrsetakstudijpds.RadnoTijeloForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;
import isvu.app.standalone.gui.util.Globals;

@SuppressWarnings("serial")
public class RadnoTijeloPdsMDFrame extends ClassicFormFrame {

  /* connected MDFrames info ----------------- */

  public static final String
          RADNOTIJELO_LISTA_NAME = "radnoTijelo_lista";

  public static final String
          RADNOTIJELO_LISTA_TITLE = "Lista-Radno tijelo na visokom učilištu";

  public static final String
          RADNOTIJELO_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.zavrsetakstudijpds.RadnoTijeloPdsListaFrame";

  public static final String
          ORGJED_NAME = "orgJed";

  public static final String
          ORGJED_TITLE = "Organizacijska jedinica";

  public static final String
          ORGJED_MENU = "Organizacijska jedinica";

  public static final String
          ORGJED_CLASS =
          "isvu.app.standalone.gui.frame.basic.OrgJedFrame";

  public static final String
          ORGJED_LISTA_NAME = "orgJed_lista";

  public static final String
          ORGJED_LISTA_TITLE = "Lista-Organizacijska jedinica";

  public static final String
          ORGJED_LISTA_MENU = "Lista-Organizacijska jedinica";

  public static final String
          ORGJED_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

  public static final String
          SMJERML_NAME = "smjerML";

  public static final String
          SMJERML_TITLE = "Element strukture studija";

  public static final String
          SMJERML_MENU = "Element strukture studija";

  public static final String
          SMJERML_CLASS =
          "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";

  public static final String
          SMJERML_LISTA_NAME = "smjerML_lista";

  public static final String
          SMJERML_LISTA_TITLE = "Lista - Element strukture studija";

  public static final String
          SMJERML_LISTA_MENU = "Lista - Element strukture studija";

  public static final String
          SMJERML_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";

  public static final String
          VRRADNOTIJELOVU_NAME = "vrRadnoTijeloVU";

  public static final String
          VRRADNOTIJELOVU_TITLE = "Vrsta radnog tijela na visokom učilištu";

  public static final String
          VRRADNOTIJELOVU_MENU = "Vrsta radnog tijela na visokom učilištu";

  public static final String
          VRRADNOTIJELOVU_CLASS =
          "isvu.app.standalone.gui.frame.zavrsetakstudijpds.VrRadnoTijeloVUFrame";

  public static final String
          VRRADNOTIJELOVU_LISTA_NAME = "vrRadnoTijeloVU_lista";

  public static final String
          VRRADNOTIJELOVU_LISTA_TITLE =
          "Lista - Vrsta radnog tijela na visokom učilištu";

  public static final String
          VRRADNOTIJELOVU_LISTA_MENU = 
          "Lista - Vrsta radnog tijela na visokom učilištu";

  public static final String
          VRRADNOTIJELOVU_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.zavrsetakstudijpds.VrRadnoTijeloVUListaFrame";

  public static final String
          KATEGORIJAOBVEZE_NAME = "kategorijeObveze";

  public static final String
          KATEGORIJAOBVEZE_TITLE = "Kategorija obveze";

  public static final String
          KATEGORIJAOBVEZE_MENU = "Kategorija obveze";

  public static final String
          KATEGORIJAOBVEZE_CLASS =
          "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeFrame";

  public static final String
          KATEGORIJAOBVEZE_LISTA_NAME = "kategorijeObveze_lista";

  public static final String
          KATEGORIJAOBVEZE_LISTA_TITLE = "Lista-Kategorija obveze";

  public static final String
          KATEGORIJAOBVEZE_LISTA_MENU = "Lista-Kategorija obveze";

  public static final String
          KATEGORIJAOBVEZE_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.nasprog.KategorijaObvezeListaFrame";

  public static final String
          OSOBA_NAME = "osobaPub";

  public static final String
          OSOBA_TITLE = "Osoba";

  public static final String
          OSOBA_MENU = "Osoba";

  public static final String
          OSOBA_CLASS =
          "isvu.app.standalone.gui.frame.basic.VOsobaPubFrame";

  public static final String
          OSOBA_LISTA_NAME = "osobaPub_lista";

  public static final String
          OSOBA_LISTA_TITLE = "Lista - Osoba";

  public static final String
          OSOBA_LISTA_MENU = "Lista - Osoba";

  public static final String
          OSOBA_LISTA_CLASS =
          "isvu.app.standalone.gui.frame.basic.VOsobaPubListaFrame";

  /* connected MDFrames this part ends here -- */

  /* forms declarations */
  protected     RadnoTijeloForm
          radnoTijeloForm;

  protected     ClanRadnoTijeloListaForm
          clanRadnoTijeloListaForm;

  /**
   * The forms are assigned before anything else because the layout, binding and lookup calls all
   * take these fields, which are null until set.
   */
  protected void init() {

    radnoTijeloForm = 
      new RadnoTijeloForm(this);
    clanRadnoTijeloListaForm = 
      new ClanRadnoTijeloListaForm(this,"Članovi radnog tijela");

    addForm(radnoTijeloForm);
    addForm(clanRadnoTijeloListaForm);

    SplitFrameContainer  spl = 
      new SplitFrameContainer();
    spl.addTopFrameComponent(radnoTijeloForm);
    spl.addBottomFrameComponent(clanRadnoTijeloListaForm);
    addFrameComponent(spl);

    // The master's F.sifRadnoTijelo is paired with the detail's field of the same name, so the
    // members shown follow the selected body's key.
    Object[] bf1 = {"F.sifRadnoTijelo"};
    bindMDForms(radnoTijeloForm,
                clanRadnoTijeloListaForm,
                bf1,bf1);

    // Multi-form query is enabled on the members list, which is then registered on the master
    // under the name radnoTijelo; this is the same pair of forms that bindMDForms joins.
    clanRadnoTijeloListaForm.setMultiFormQueryEnabled(true);
    radnoTijeloForm.addMultiformQbeConnection(clanRadnoTijeloListaForm, "radnoTijelo");

      // Connects RadnoTijeloPdsListaFrame as the list view for this frame.
      bindList(RADNOTIJELO_LISTA_NAME,
      RADNOTIJELO_LISTA_TITLE,
     RADNOTIJELO_LISTA_CLASS);

    Object[] bfFkOrgJed = {"F.sifOrgJed"};
    Object[] bfPkOrgJed = {"F.sifOrgJed"};

    // Study element keys differ by side. Read in order, the form's F.sifOrgJed lines up with the
    // lookup's F.sifVU and F.sifSmjer lines up with F.sifSmjer, so a body in unit 12 with element
    // 3 is matched against sifVU 12 and sifSmjer 3.
    Object[] bfFkSmjer = {"F.sifOrgJed","F.sifSmjer"};
    Object[] bfPkSmjer = {"F.sifVU","F.sifSmjer"};
    // Each sensitive array lists only the second key of its pair, here F.sifSmjer, and is passed
    // to bindLookup as an extra ninth argument.
    Object[] bfFkSensitiveSmjer = {"F.sifSmjer"};

    Object[] bfFkOsoba = {"F.oznOsoba"};
    Object[] bfPkOsoba = {"F.oznOsoba"};
    
    // Body-type keys use the same names on both sides, unlike the study element and obligation
    // category keys, whose unit field is F.sifVU on the looked-up side.
    Object[] bfFkVrRadnoTijeloVU = {"F.sifOrgJed","F.sifVrRadnoTijelo"};
    Object[] bfPkVrRadnoTijeloVU = {"F.sifOrgJed","F.sifVrRadnoTijelo"};
    Object[] bfFkSensitiveVrRadnoTijeloVU = {"F.sifVrRadnoTijelo"};

    // As with study elements, the form's F.sifOrgJed is paired with the category side's F.sifVU,
    // and F.sifKategorijaObveze is paired with itself.
    Object[] bfFkKategorijaObveze = {"F.sifOrgJed","F.sifKategorijaObveze"};
    Object[] bfPkKategorijaObveze = {"F.sifVU","F.sifKategorijaObveze"};
    Object[] bfFkSensitiveKategorijaObveze = {"F.sifKategorijaObveze"};

      // Organisational unit lookups, free and grid, attach to the master form using the
      // single-field sifOrgJed arrays.
      bindLookup("Lookup free",
         ORGJED_TITLE,
         ORGJED_NAME,
         ORGJED_MENU,
         ORGJED_CLASS,
         radnoTijeloForm,
         bfFkOrgJed,
         bfPkOrgJed);

      bindLookup("Lookup grid",
         ORGJED_LISTA_TITLE,
         ORGJED_LISTA_NAME,
         ORGJED_LISTA_MENU,
         ORGJED_LISTA_CLASS,
         radnoTijeloForm,
         bfFkOrgJed,
         bfPkOrgJed);

         // Both study element lookups share the same three arrays, and customizeOpening applies
         // the same WHERE filter to either of them.
         bindLookup("Lookup free",
                    SMJERML_TITLE,
                    SMJERML_NAME,
                    SMJERML_MENU,
                    SMJERML_CLASS,
                    radnoTijeloForm,
                    bfFkSmjer,
                    bfPkSmjer,
                    bfFkSensitiveSmjer);

           bindLookup("Lookup grid",
                    SMJERML_LISTA_TITLE,
                    SMJERML_LISTA_NAME,
                    SMJERML_LISTA_MENU,
                    SMJERML_LISTA_CLASS,
                    radnoTijeloForm,
                    bfFkSmjer,
                    bfPkSmjer,
                    bfFkSensitiveSmjer);


      // The person lookup goes on the members list, not the master, and is bound only in its free
      // variant.
      bindLookup("Lookup free",
         OSOBA_TITLE,
         OSOBA_NAME,
         OSOBA_MENU,
         OSOBA_CLASS,
         clanRadnoTijeloListaForm,
         bfFkOsoba,
         bfPkOsoba);

          // Body-type lookups, free and grid, attach to the master; customizeOpening limits both
          // to the current institution.
          bindLookup("Lookup free",
         VRRADNOTIJELOVU_TITLE,
         VRRADNOTIJELOVU_NAME,
         VRRADNOTIJELOVU_MENU,
         VRRADNOTIJELOVU_CLASS,
         radnoTijeloForm,
         bfFkVrRadnoTijeloVU,
             bfPkVrRadnoTijeloVU,
             bfFkSensitiveVrRadnoTijeloVU);

      bindLookup("Lookup grid",
         VRRADNOTIJELOVU_LISTA_TITLE,
         VRRADNOTIJELOVU_LISTA_NAME,
         VRRADNOTIJELOVU_LISTA_MENU,
         VRRADNOTIJELOVU_LISTA_CLASS,
         radnoTijeloForm,
                 bfFkVrRadnoTijeloVU,
             bfPkVrRadnoTijeloVU,
             bfFkSensitiveVrRadnoTijeloVU);

    // Obligation category lookups, free and grid, attach to the master; when either opens,
    // customizeOpening copies the master's unit into it.
    bindLookup("Lookup free",
         KATEGORIJAOBVEZE_TITLE,
         KATEGORIJAOBVEZE_NAME,
         KATEGORIJAOBVEZE_MENU,
         KATEGORIJAOBVEZE_CLASS,
         radnoTijeloForm,
         bfFkKategorijaObveze,
         bfPkKategorijaObveze,
         bfFkSensitiveKategorijaObveze);

        bindLookup("Lookup grid",
         KATEGORIJAOBVEZE_LISTA_TITLE,
         KATEGORIJAOBVEZE_LISTA_NAME,
         KATEGORIJAOBVEZE_LISTA_MENU,
         KATEGORIJAOBVEZE_LISTA_CLASS,
         radnoTijeloForm,
         bfFkKategorijaObveze,
         bfPkKategorijaObveze,
         bfFkSensitiveKategorijaObveze);
  }

  /**
   * Reads lastChild and compares its name with the lookup name constants. Each branch tests its
   * own pair of names, so children that match none, such as the organisational unit or person
   * frames, get no query change here.
   */
  protected void customizeOpening() {

    // The cast to ClassicForm is made for every child, before any name is checked.
    ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();
    
    // For either study element frame, the predefined WHERE text keeps rows whose sifRazStudij
    // belongs to a razStudij with oznPds = 'D' and whose sifVU equals the current institution's
    // sifOrgJed. With that value at 5, the text ends in sifVU = 5. This if has no braces and
    // covers only the one setPredefinedWherePart call, which spans two lines.
    if(lastChild.getName().equals(SMJERML_NAME) || lastChild.getName().equals(SMJERML_LISTA_NAME))
        childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.sifRazStudij IN (SELECT sifRazStudij FROM razStudij WHERE oznPds = 'D')" 
                 + " AND --table--.sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue());
    
        // Body-type frames get only the institution condition on sifVU, without the study-type
        // subquery.
        if(lastChild.getName().equals(VRRADNOTIJELOVU_NAME) ||lastChild.getName().equals(VRRADNOTIJELOVU_LISTA_NAME))
    {
        childForm.getWrapper().getQBEManager().setPredefinedWherePart("--table--.sifVU = " + Globals.temUstanova.sifOrgJed.getIntValue());
    }
    
        // Obligation categories get no fixed WHERE text; instead the master form's current
        // F.sifOrgJed is written into the child's F.sifVU query field.
        if(lastChild.getName().equals(KATEGORIJAOBVEZE_LISTA_NAME) ||lastChild.getName().equals(KATEGORIJAOBVEZE_NAME))
    {
        FormField ff1 = radnoTijeloForm.getFormField("F.sifOrgJed");
        WrapperField wf1  =  ff1.getWrapperField();
        FormField ff2 = childForm.getFormField("F.sifVU");
        WrapperField wf2  =  ff2.getWrapperField();
        
        // When the master's unit is null, the child's query field is left as it was; a unit value
        // of 12 becomes the query string 12.
        if( !wf1.isNull())
        {
            wf2.setQbeString(wf1.getValue().toString());
        }
    }
    
  }

  /**
   * The whole frame goes to the master-detail report preview with no title argument.
   */
  public void preview() {
    IsvuMDFrameReportPreview.preview(this);
  }
}
