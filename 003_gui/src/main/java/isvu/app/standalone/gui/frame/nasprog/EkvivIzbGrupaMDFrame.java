/*
 * Shows a header form identified by sifIzbGrupaStara over a list of equivalent groups, bound on
 * that key. Lookups fill the header's sifVU from a unit list and fill sifIzbGrupaStara (header)
 * and sifIzbGrupaNova (items) from group frames. customizeOpening takes the child frame held in
 * lastChild and tells these lookups apart by name. It copies the header's sifVU into the child's
 * query and adds an EXISTS or NOT EXISTS condition on ekvivIzbGrupa that depends on the header or
 * item state.
 */
package isvu.app.standalone.gui.frame.nasprog;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.nasprog.EkvivIzbGrupaGlavaForm;
import isvu.app.standalone.gui.form.nasprog.EkvivIzbGrupaStavkeListaForm;
import isvu.app.standalone.gui.report.IsvuMDFrameReportPreview;

public class EkvivIzbGrupaMDFrame extends ClassicFormFrame {

  public static final String EKVIVPRED_LISTA_NAME = "ekvivIzbGrupa_lista";
  public static final String EKVIVPRED_LISTA_TITLE = "Izborne grupe s ekvivalentima";
  public static final String EKVIVPRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.EkvivIzbGrupaGlavaListaFrame";

  public static final String ORGJED_LISTA_NAME = "orgJed_lista";
  public static final String ORGJED_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String ORGJED_LISTA_MENU = "Lista-Visoko učilište";
  /**
   * This unit list uses UserVUListaFrame, unlike the same-named constant in AzvoPredMDFrame.
   */
  public static final String ORGJED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";

  public static final String IZBGRUPASTARA_NAME = "izbGrupaStara";
  public static final String IZBGRUPASTARA_TITLE = "Izborna grupa";
  public static final String IZBGRUPASTARA_MENU = "Izborna grupa";
  /**
   * The old and new group lookups open the same classes. Only the NAME constants differ, and
   * customizeOpening branches on them, so these names must stay distinct.
   */
  public static final String IZBGRUPASTARA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";

  public static final String IZBGRUPASTARA_LISTA_NAME = "izbGrupaStara_lista";
  public static final String IZBGRUPASTARA_LISTA_TITLE = "Izborna grupa - lista";
  public static final String IZBGRUPASTARA_LISTA_MENU = "Izborna grupa - lista";
  public static final String IZBGRUPASTARA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";

  public static final String IZBGRUPANOVA_NAME = "izbGrupaNova";
  public static final String IZBGRUPANOVA_TITLE = "Izborna grupa - ekvivalent";
  public static final String IZBGRUPANOVA_MENU = "Izborna grupa - ekvivalent";
  public static final String IZBGRUPANOVA_CLASS = "isvu.app.standalone.gui.frame.nasprog.IzbGrupaMDFrame";

  public static final String IZBGRUPANOVA_LISTA_NAME = "izbGrupaNova_lista";
  public static final String IZBGRUPANOVA_LISTA_TITLE = "Izborna grupa - ekvivalent - lista";
  public static final String IZBGRUPANOVA_LISTA_MENU = "Izborna grupa - ekvivalent - lista";
  public static final String IZBGRUPANOVA_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.IzbGrupaListaFrame";


  protected EkvivIzbGrupaGlavaForm ekvivIzbGrupaGlava;
  protected EkvivIzbGrupaStavkeListaForm ekvivIzbGrupaStavke;

  public EkvivIzbGrupaMDFrame() {
    setHelpIDString("ID_ekvivIzbGrupa");
  }

  protected void init() {
    ekvivIzbGrupaGlava = new EkvivIzbGrupaGlavaForm(this) {
      // Only Preview is overridden: it needs the header form enabled and in DATA state. Other
      // actions follow the parent rules.
      protected boolean isActionPermittedRoot(String action) {
       if (action.equals("Preview")) {
         return (!formFsa.isDisabled() && (fsa.getState() == FSA.DATA));
       }
       else return super.isActionPermittedRoot(action);
     }
    };
    ekvivIzbGrupaStavke = new EkvivIzbGrupaStavkeListaForm(this, "Ekvivalentne izborne grupe");


    addForm(ekvivIzbGrupaGlava);
    addForm(ekvivIzbGrupaStavke);

    // Organize frame
    SplitFrameContainer spl = new SplitFrameContainer();
    spl.addTopFrameComponent(ekvivIzbGrupaGlava);
    spl.addBottomFrameComponent(ekvivIzbGrupaStavke);
    addFrameComponent(spl);

    // Items follow the header's sifIzbGrupaStara, so each item row is one equivalent of the header
    // group.
    Object bf1[] = {"F.sifIzbGrupaStara"};
    this.bindMDForms(ekvivIzbGrupaGlava, ekvivIzbGrupaStavke, bf1, bf1);
    ekvivIzbGrupaStavke.setUserDefinedReportLongName("Ekvivalentne izborne grupe");
    ekvivIzbGrupaStavke.setMultiFormQueryEnabled(true);
    ekvivIzbGrupaGlava.addMultiformQbeConnection(ekvivIzbGrupaStavke, "/ekvivIzbGrupaStavke/ekvivIzbGrupaGlava");

    // Bind MD frames
    this.bindList(
                  EKVIVPRED_LISTA_NAME,
                  EKVIVPRED_LISTA_TITLE,
                  EKVIVPRED_LISTA_CLASS
    );

    // The header stores the unit as sifVU, but the lookup frame keys it as sifOrgJed, so the
    // foreign and primary key arrays differ.
    Object[] bfFkOrgJed = new Object[]{"F.sifVU"};
    Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};

    // Both group lookups read sifIzbGrupa from the group frame; the old group is written into the
    // header and the new one into the items.
    Object[] bfFkIzbGrupaStara = new Object[]{"F.sifIzbGrupaStara"};
    Object[] bfPkIzbGrupaStara = new Object[]{"F.sifIzbGrupa"};

    Object[] bfFkIzbGrupaNova = new Object[]{"F.sifIzbGrupaNova"};
    Object[] bfPkIzbGrupaNova = new Object[]{"F.sifIzbGrupa"};


    // Header unit picked from a grid only; no free-form unit lookup is bound.
    bindLookup("Lookup grid",
               ORGJED_LISTA_TITLE,
               ORGJED_LISTA_NAME,
               ORGJED_LISTA_TITLE,
               ORGJED_LISTA_CLASS,
               ekvivIzbGrupaGlava,
               bfFkOrgJed,
               bfPkOrgJed
    );

     // Old-group lookups attach to the header, so customizeOpening judges them by the header's FSA
     // state.
     bindLookup("Lookup free",
               IZBGRUPASTARA_TITLE,
               IZBGRUPASTARA_NAME,
               IZBGRUPASTARA_TITLE,
               IZBGRUPASTARA_CLASS,
               ekvivIzbGrupaGlava,
               bfFkIzbGrupaStara,
               bfPkIzbGrupaStara
               );
     bindLookup("Lookup grid",
                IZBGRUPASTARA_LISTA_TITLE,
                IZBGRUPASTARA_LISTA_NAME,
                IZBGRUPASTARA_LISTA_TITLE,
                IZBGRUPASTARA_LISTA_CLASS,
                ekvivIzbGrupaGlava,
                bfFkIzbGrupaStara,
                bfPkIzbGrupaStara
                );
     // New-group lookups attach to the items, so customizeOpening judges them by the items' FSA
     // state.
     bindLookup("Lookup free",            
                IZBGRUPANOVA_TITLE,
                IZBGRUPANOVA_NAME,
                IZBGRUPANOVA_TITLE,
                IZBGRUPANOVA_CLASS,
                ekvivIzbGrupaStavke,
                bfFkIzbGrupaNova,
                bfPkIzbGrupaNova
             );
             bindLookup("Lookup grid",
                        IZBGRUPANOVA_LISTA_TITLE,
                        IZBGRUPANOVA_LISTA_NAME,
                        IZBGRUPANOVA_LISTA_TITLE,
                        IZBGRUPANOVA_LISTA_CLASS,
                        ekvivIzbGrupaStavke,
                        bfFkIzbGrupaNova,
                        bfPkIzbGrupaNova
             );
  }


  protected void customizeOpening() {

    // The child's default form is cast to ClassicForm, so every lookup opened from this frame must
    // have one. If the name matches neither branch, the form is left unchanged.
    ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();

    // Ovisno o otvorenom lookupu postavlja se uvjet na sifVU i dodatni uvjet upita
    if (lastChild.getName().equals(IZBGRUPASTARA_NAME) || lastChild.getName().equals(IZBGRUPASTARA_LISTA_NAME)) {
      // Copies the header's sifVU as a QBE string into the child's sifVU. A header value of 12,
      // for example, opens the lookup searching sifVU 12. A null header value leaves the child's
      // field as it was.
      FormField ffSifVU = ekvivIzbGrupaGlava.getFormField("F.sifVU");
      WrapperField wfSifVU = ffSifVU.getWrapperField();

      WrapperField wfSifVUC =
          childForm.getFormField("F.sifVU").getWrapperField();

      if (!wfSifVU.isNull()) {
        wfSifVUC.setQbeString(wfSifVU.getValue().toString());
      }
      // In header INSERT_STARTED only groups never used as a new equivalent are offered. In other states
      // only groups that already have equivalents are offered, so searching finds existing links.
      if (ekvivIzbGrupaGlava.getFsa().getState() == FSA.INSERT_STARTED) {
        // --table--.sifIzbGrupa refers to the candidate group row in the lookup's own query.
        String dodatniUvjet = " NOT EXISTS (SELECT * FROM ekvivIzbGrupa "+
                              "WHERE ekvivIzbGrupa.sifIzbGrupaNova = --table--.sifIzbGrupa )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
      else {
        String dodatniUvjet = " EXISTS (SELECT * FROM ekvivIzbGrupa "+
                                      "WHERE ekvivIzbGrupa.sifIzbGrupaStara = --table--.sifIzbGrupa  )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }

    }
    else
    if (lastChild.getName().equals(IZBGRUPANOVA_NAME) || lastChild.getName().equals(IZBGRUPANOVA_LISTA_NAME)) {
      // Same sifVU narrowing as for the old group, still taken from the header, since items carry
      // no unit of their own.
      FormField ffSifVU = ekvivIzbGrupaGlava.getFormField("F.sifVU");
      WrapperField wfSifVU = ffSifVU.getWrapperField();

      WrapperField wfSifVUC =
          childForm.getFormField("F.sifVU").getWrapperField();

      if (!wfSifVU.isNull()) {
        wfSifVUC.setQbeString(wfSifVU.getValue().toString());
      }
      // In item UPDATE_STARTED groups used as an old group are excluded. In other states only groups
      // already used as equivalents are shown.
      if (ekvivIzbGrupaStavke.getFsa().getState() == FSA.UPDATE_STARTED) {
        String dodatniUvjet = " NOT EXISTS (SELECT * FROM ekvivIzbGrupa "+
                              "WHERE ekvivIzbGrupa.sifIzbGrupaStara = --table--.sifIzbGrupa )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }
      else {
        // The new-group lookup is limited to groups already used as sifIzbGrupaNova in
        // ekvivIzbGrupa.
        String dodatniUvjet = " EXISTS (SELECT * FROM ekvivIzbGrupa "+
                                      "WHERE ekvivIzbGrupa.sifIzbGrupaNova = --table--.sifIzbGrupa  )";
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
      }

    }

  }

  public void preview() {
  // Prints the header together with its list of equivalent groups as one master-detail report.
  IsvuMDFrameReportPreview.preview(this);
  }
}
