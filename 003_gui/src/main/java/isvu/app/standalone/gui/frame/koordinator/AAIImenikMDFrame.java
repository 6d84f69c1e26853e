/*
 * Builds a three-level master-detail frame. The AAIImenikForm record is the master, the list of
 * organisation units joining it is the first detail, and parameters per study-structure element
 * are the second detail of that list. When Globals.isDjelatnikCP is set, a fourth admin list is
 * added as another detail of the organisation-unit list. init creates the forms, chains their
 * multiform queries, lays them out in nested split containers, binds master-detail fields, and
 * attaches the list and lookup frames. customizeOpening then restricts what those lookup frames
 * show.
 */
package isvu.app.standalone.gui.frame.koordinator;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.koordinator.AAIImenikForm;
import isvu.app.standalone.gui.form.koordinator.AAIParamVUSmjerListaForm;
import isvu.app.standalone.gui.form.koordinator.OrgJedAAIImenikVrPovezanostListaForm;
import isvu.app.standalone.gui.form.koordinator.OrgJedSeSpajaNaAAIImenikListaForm;
import isvu.app.standalone.gui.util.Globals;

import java.awt.Color;

import javax.swing.JLabel;
import javax.swing.UIManager;

public class AAIImenikMDFrame extends ClassicFormFrame {

    /**
     * Used only by bindList to give this frame a list view of the master records.
     */
    public static final String AAIIMENIK_LISTA_NAME = "AAIImenik_lista";
    public static final String AAIIMENIK_LISTA_TITLE = "Lista - AAI@EduHr imenik";
    public static final String AAIIMENIK_LISTA_CLASS = "isvu.app.standalone.gui.frame.koordinator.AAIImenikListaFrame";

    /**
     * The organisation-unit lookup has both a single-record and a list variant. customizeOpening
     * recognises them by MATORGJEDAAI_NAME and MATORGJEDAAI_LISTA_NAME.
     */
    public static final String MATORGJEDAAI_NAME = "orgJed";
    public static final String MATORGJEDAAI_TITLE = "Ustanova";
    public static final String MATORGJEDAAI_MENU = "Ustanova";
    public static final String MATORGJEDAAI_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedFrame";
    public static final String MATORGJEDAAI_LISTA_NAME = "orgJed_lista";
    public static final String MATORGJEDAAI_LISTA_TITLE = "Lista - Ustanova";
    public static final String MATORGJEDAAI_LISTA_MENU = "Lista - Ustanova";
    public static final String MATORGJEDAAI_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.OrgJedListaFrame";

    /**
     * The study-structure elements have only a list lookup, with no single-record variant.
     */
    public static final String SMJER_LISTA_NAME = "smjer_lista";
    public static final String SMJER_LISTA_TITLE = "Lista elemenata strukture studija";
    public static final String SMJER_LISTA_MENU = "Lista elemenata strukture studija";
    public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.SmjerListaFrame";

    protected AAIImenikForm AAIImenikForm;
    protected OrgJedSeSpajaNaAAIImenikListaForm orgJedSeSpajaNaAAIImenikListaForm;
    protected AAIParamVUSmjerListaForm AAIParamVUSmjerListaForm;
    /**
     * This field is assigned only when Globals.isDjelatnikCP is true and stays null otherwise, so
     * every use in init sits behind the same flag.
     */
    protected OrgJedAAIImenikVrPovezanostListaForm orgJedAAIImenikVrPovezanostListaForm;

    protected void init() {

      //MetaForm stuff-----------------------------------------------------------------------------
      AAIImenikForm = new AAIImenikForm(this);
      orgJedSeSpajaNaAAIImenikListaForm = new OrgJedSeSpajaNaAAIImenikListaForm(this, "Popis visokih učilišta koja se spajaju na imenik");
      AAIParamVUSmjerListaForm = new AAIParamVUSmjerListaForm(this, "Parametri vezani za element strukture studija na visokom učilištu");

      addForm(AAIImenikForm);
      addForm(orgJedSeSpajaNaAAIImenikListaForm);
      addForm(AAIParamVUSmjerListaForm);


      //prvo idu masterforme pa onda i detailforme
      orgJedSeSpajaNaAAIImenikListaForm.setMultiFormQueryEnabled(true);
      // Each detail form is enabled for multiform query before its parent connects to it. The
      // chain runs AAIImenikForm to the organisation-unit list under "AAIImenik", then that list
      // to the parameter form under "orgJed".
      AAIImenikForm.addMultiformQbeConnection(orgJedSeSpajaNaAAIImenikListaForm, "AAIImenik");
      AAIParamVUSmjerListaForm.setMultiFormQueryEnabled(true);
      orgJedSeSpajaNaAAIImenikListaForm.addMultiformQbeConnection(AAIParamVUSmjerListaForm, "orgJed");

      
      //admin forme - samo za CP
      if (Globals.isDjelatnikCP) {
          // The admin form takes a coloured JLabel in place of a plain title string, which marks
          // it as visible only to this group of staff.
          JLabel title = createTitleInColor("Admin parametri za podržane vrste povezanosti (vidljivi samo CP-u!)",   Globals.adminColor.darker());
          orgJedAAIImenikVrPovezanostListaForm = new OrgJedAAIImenikVrPovezanostListaForm(this, title, Boolean.TRUE);
          addForm(orgJedAAIImenikVrPovezanostListaForm);
          orgJedAAIImenikVrPovezanostListaForm.setMultiFormQueryEnabled(true);
          orgJedSeSpajaNaAAIImenikListaForm.addMultiformQbeConnection(orgJedAAIImenikVrPovezanostListaForm, "orgJedSeSpajaNaAAIImenik");
          
      }
      
      
      //Frame stuff-----------------------------------------------------------------------------
      
      
      SplitFrameContainer sp1 = new SplitFrameContainer(0, this);
      // sp1 stacks the master record over its organisation-unit list. sp2 puts sp1 on top, and
      // below it either the parameter form alone or, for CP staff, sp3 with the parameter form
      // over the admin form.
      sp1.addTopFrameComponent(AAIImenikForm);
      sp1.addBottomFrameComponent(orgJedSeSpajaNaAAIImenikListaForm);

      SplitFrameContainer sp2 = new SplitFrameContainer();
      sp2.addTopFrameComponent(sp1);
      
      
      if (Globals.isDjelatnikCP) {
          SplitFrameContainer sp3 = new SplitFrameContainer(1); 
          sp3.addTopFrameComponent(AAIParamVUSmjerListaForm);
          sp3.addBottomFrameComponent(orgJedAAIImenikVrPovezanostListaForm);
          sp2.addBottomFrameComponent(sp3);
      } else
          sp2.addBottomFrameComponent(AAIParamVUSmjerListaForm);
  

      // Only the outermost container is added; sp1 and sp3 reach the frame through it.
      addFrameComponent(sp2);

      Object[] bf1 = new Object[]{"F.sifAAIImenik"};
      bindMDForms(AAIImenikForm, orgJedSeSpajaNaAAIImenikListaForm, bf1, bf1);

      // The field names differ on the two sides: the parameter form's F.sifVU takes the
      // F.sifOrgJed of the selected organisation-unit row.
      Object[] bf2 = new Object[]{"F.sifOrgJed"};
      Object[] bf3 = new Object[]{"F.sifVU"};
      bindMDForms(orgJedSeSpajaNaAAIImenikListaForm, AAIParamVUSmjerListaForm, bf2, bf3);
      
      // Guarded like the form's creation, because the admin form is null for other users.
      if (Globals.isDjelatnikCP) { 
          Object[] bf4 = new Object[]{"F.sifOrgJed"};
          Object[] bf5 = new Object[]{"F.sifOrgJed"};
          bindMDForms(orgJedSeSpajaNaAAIImenikListaForm, orgJedAAIImenikVrPovezanostListaForm, bf4, bf5);
      }



      //Permissions and Multiform query
      //Master blok forme
      bindList(
      AAIIMENIK_LISTA_NAME,
      AAIIMENIK_LISTA_TITLE,
      AAIIMENIK_LISTA_CLASS
      );



      //lookup forme
      Object[] bfFkOrgJedMatAAI = new Object[]{"F.sifOrgJedMatAAI"};
      // The master form's F.sifOrgJedMatAAI is matched to F.sifOrgJed in the organisation-unit
      // frames, while the list form uses its own F.sifOrgJed. Study elements are keyed on the pair
      // F.sifVU and F.sifSmjer.
      Object[] bfFkOrgJed = new Object[]{"F.sifOrgJed"};
      Object[] bfPkOrgJed = new Object[]{"F.sifOrgJed"};
      Object[] bfFkAAIParamVUSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};
      Object[] bfPkSmjer = new Object[]{"F.sifVU", "F.sifSmjer"};

      bindLookup(
      "Lookup free",
      MATORGJEDAAI_TITLE,
      MATORGJEDAAI_NAME,
      MATORGJEDAAI_MENU,
      MATORGJEDAAI_CLASS,
      AAIImenikForm,
      bfFkOrgJedMatAAI, bfPkOrgJed
      );

       
      bindLookup(
      "Lookup grid",
      MATORGJEDAAI_LISTA_TITLE,
      MATORGJEDAAI_LISTA_NAME,
      MATORGJEDAAI_LISTA_MENU,
      MATORGJEDAAI_LISTA_CLASS,
      AAIImenikForm,
      bfFkOrgJedMatAAI, bfPkOrgJed
      );
      
      // The organisation-unit list inside the frame gets only the list lookup, while the master
      // form gets both variants.
      bindLookup(
      "Lookup grid",
      MATORGJEDAAI_LISTA_TITLE,
      MATORGJEDAAI_LISTA_NAME,
      MATORGJEDAAI_LISTA_MENU,
      MATORGJEDAAI_LISTA_CLASS,
      orgJedSeSpajaNaAAIImenikListaForm,
      bfFkOrgJed, bfPkOrgJed
      );
      
      bindLookup(
      "Lookup grid",
      SMJER_LISTA_TITLE,
      SMJER_LISTA_NAME,
      SMJER_LISTA_MENU,
      SMJER_LISTA_CLASS,
      AAIParamVUSmjerListaForm,
      bfFkAAIParamVUSmjer, bfPkSmjer
      );
      
      

    }

  
 /**
  * lastChild is matched by name against the lookup constants. Its default form is cast to
  * ClassicForm so that the where part and QBE fields can be set before it shows data.
  */
 protected void customizeOpening() {
      ClassicForm childForm = (ClassicForm) lastChild.getDefaultForm();

      //matične organizacijske jedinice
      if (lastChild.getName().equals(MATORGJEDAAI_LISTA_NAME) ||
          lastChild.getName().equals(MATORGJEDAAI_NAME)
          ) {
          // Both organisation-unit lookups drop rows with sifVrOrgJed 0 and keep only types whose
          // vrOrgJed row has ispodVU = 'N'.
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(" orgJed.sifVrOrgJed != 0 AND orgJed.sifVrOrgJed IN  (SELECT sifVrOrgJed FROM vrOrgJed WHERE ispodVU = 'N')");
      }
      
      //lista smjerova filtrirana po odabranom visokom učilištu
          if (lastChild.getName().equals(SMJER_LISTA_NAME)) {      

              // This takes the organisation-unit code from the currently selected row of the list.
              // For example, a selected F.sifOrgJed of 12 gives the study-element lookup a QBE
              // string of "12" on F.sifVU, so it lists only that unit's elements. When no unit is
              // selected, no condition is set.
              WrapperField wf1 = orgJedSeSpajaNaAAIImenikListaForm.getFormField("F.sifOrgJed").getWrapperField();

              WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
              if (!wf1.isNull())
                wf2.setQbeString(wf1.getValue().toString());
          }

  }
  
  
    /**
     * Three leading spaces indent the text. The font comes from the look-and-feel key
     * InternalFrame.titleFont, and the label is made opaque.
     */
    private JLabel createTitleInColor(String titleString, Color c) {
        JLabel title = new JLabel("   " + titleString);
        title.setFont(UIManager.getFont("InternalFrame.titleFont"));
        title.setForeground(c);
        title.setOpaque(true);
   
        return title;
    }
     


}
