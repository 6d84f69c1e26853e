/*
 * Sets up the edit frame for student categories on a study: one form, a list frame and three
 * lookups to other frames, each named by a string constant. When a child frame opens,
 * customizeOpening picks the child by its name, copies the institution code sifVU from this form
 * into the child's query-by-example filter and limits studies to type 1. For the enrolment-study
 * list it also builds a SQL condition from the student's JMBAG and, if set, the academic year.
 */
package isvu.app.standalone.gui.frame.stud;

import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.stud.KategorijaStudSmjerForm;

public class KategorijaStudSmjerFrame extends ClassicFormFrame{
  /**
   * The NAME, TITLE, MENU and CLASS constants come in groups per target frame; customizeOpening
   * compares the NAME values with the child frame's name.
   */
  public static final String KATEGORIJASTUDSMJER_LISTA_NAME  = "kategorijaStudSmjer_lista";  
  public static final String KATEGORIJASTUDSMJER_LISTA_TITLE = "Lista-Kategorija studenata na smjeru";   
  public static final String KATEGORIJASTUDSMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.stud.KategorijaStudSmjerListaFrame";   
  public static final String STUDIJVU_NAME  = "studijVU";  
  public static final String STUDIJVU_TITLE = "Student na visokom učilištu";   
  public static final String STUDIJVU_MENU = "Student na visokom učilištu";  
  public static final String STUDIJVU_CLASS = "isvu.app.standalone.gui.frame.stud.StudVUMDFrame";  
  public static final String STUDIJVU_LISTA_NAME  = "studijVU_lista";  
  public static final String STUDIJVU_LISTA_TITLE = "Lista-Student na visokom učilištu";   
  public static final String STUDIJVU_LISTA_MENU = "Lista-Student na visokom učilištu";  
  public static final String STUDIJVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUListaFrame";   
  public static final String SMJER_NAME  = "studij";  
  public static final String SMJER_TITLE = "Studij na visokom učilištu";   
  public static final String SMJER_MENU = "Studij na visokom učilištu";  
  public static final String SMJER_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLFrame";  
  public static final String SMJER_LISTA_NAME  = "smjer_lista";  
  public static final String SMJER_LISTA_TITLE = "Lista-Studij na visokom učilištu";   
  public static final String SMJER_LISTA_MENU = "Lista-Studij na visokom učilištu";  
  public static final String SMJER_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";   
  public static final String STUDIJ_LISTA_NAME = "studij_lista";
  public static final String STUDIJ_LISTA_TITLE = "Lista-Studiji na upisnom listu studenta";
  public static final String STUDIJ_LISTA_MENU = "Lista-Studiji na upisnom listu studenta";
  /**
   * Opens the same class as SMJER_LISTA_CLASS under its own name, so customizeOpening can give it
   * the enrolment-based filter instead of the plain type filter.
   */
  public static final String STUDIJ_LISTA_CLASS = "isvu.app.standalone.gui.frame.nasprog.SmjerMLListaFrame";   
  
  
  public static final String UPISGODINE_NAME  = "upisGodine";  
  public static final String UPISGODINE_TITLE = "Upis godine";   
  public static final String UPISGODINE_MENU = "Upis godine";  
  public static final String UPISGODINE_CLASS = "isvu.app.standalone.gui.frame.stud.UpisGodineMDFrame";   
  
  
  /**
   * customizeOpening reads sifVU, JMBAG and akGodina from this form without a null check, so init
   * must run first.
   */
  protected KategorijaStudSmjerForm kategorijaStudSmjerForm;  

  protected void init(){
       kategorijaStudSmjerForm = new KategorijaStudSmjerForm(this);
       addForm(kategorijaStudSmjerForm);
       addFrameComponent(kategorijaStudSmjerForm);
       bindList(KATEGORIJASTUDSMJER_LISTA_NAME,KATEGORIJASTUDSMJER_LISTA_TITLE,KATEGORIJASTUDSMJER_LISTA_CLASS);
// Each lookup gets two field lists, identical here, holding the key fields shared with the target
// frame, e.g. sifVU and sifSmjer for a study.
Object bfFkStudVU[] = {"F.JMBAG","F.sifVU",};
      Object bfPkStudVU[] = {"F.JMBAG","F.sifVU",};
       Object bfFkSmjer[] = {"F.sifVU","F.sifSmjer",};
      Object bfPkSmjer[] = {"F.sifVU","F.sifSmjer",};
       Object bfFkStudij[] = {"F.sifVU","F.sifSmjer",};
      Object bfPkStudij[] = {"F.sifVU","F.sifSmjer",};
      Object bfFkUpisGodine[] = {"F.sifVU","F.JMBAG","F.akGodina"};
Object bfPkUpisGodine[] = {"F.sifVU","F.JMBAG","F.akGodina",};

       bindLookup("Lookup free",STUDIJVU_TITLE,STUDIJVU_NAME,STUDIJVU_MENU,STUDIJVU_CLASS,kategorijaStudSmjerForm,bfFkStudVU,bfPkStudVU);
       // Binds STUDIJ_LISTA rather than SMJER_LISTA, so the study lookup goes through the
       // enrolment-filtered branch of customizeOpening.
       bindLookup("Lookup grid",STUDIJ_LISTA_TITLE,STUDIJ_LISTA_NAME,STUDIJ_LISTA_MENU,STUDIJ_LISTA_CLASS,kategorijaStudSmjerForm,bfFkStudij,bfPkStudij);
       bindLookup("Lookup free",UPISGODINE_TITLE,UPISGODINE_NAME,UPISGODINE_MENU,UPISGODINE_CLASS,kategorijaStudSmjerForm,bfFkUpisGodine,bfPkUpisGodine);
  }


  /**
   * The first block covers five child names and the second only STUDIJ_LISTA_NAME, so at most one
   * block runs.
   */
  protected void customizeOpening(){
       ClassicForm childForm=(ClassicForm)lastChild.getDefaultForm();
       if(lastChild.getName().equals(STUDIJVU_NAME) ||
          lastChild.getName().equals(STUDIJVU_LISTA_NAME) ||
          lastChild.getName().equals(SMJER_NAME) ||
          lastChild.getName().equals(SMJER_LISTA_NAME)||
          lastChild.getName().equals(UPISGODINE_NAME)
          ){
           WrapperField wf1=kategorijaStudSmjerForm.getFormField("F.sifVU").getWrapperField();

           WrapperField wf2=childForm.getFormField("F.sifVU").getWrapperField();
           // The filter is copied only when sifVU is filled.
           if(!wf1.isNull()){
               // The value is passed as text, e.g. a sifVU of 5 becomes the QBE string "5".
               wf2.setQbeString(wf1.getValue().toString());
           }

           // These three children must have a FreeForm as their default form, or the cast throws
           // ClassCastException.
           if(lastChild.getName().equals(STUDIJVU_NAME) ||
              lastChild.getName().equals(SMJER_NAME) ||
              lastChild.getName().equals(UPISGODINE_NAME)
             ){
               ((FreeForm)childForm).setFetchLookupIfFull(true);
           }
           // The list gets type 1 as a QBE value on sifTipSmjer; the single-study frame below gets
           // it as a predefined where condition instead.
           if(lastChild.getName().equals(SMJER_LISTA_NAME)){
               childForm.getFormField("F.sifTipSmjer").getWrapperField().setQbeString("1");
          }
          if (lastChild.getName().equals(SMJER_NAME)){
              childForm.getWrapper().getQBEManager().setPredefinedWherePart(" --table--.sifTipSmjer = 1");
          }
       }
       if(lastChild.getName().equals(STUDIJ_LISTA_NAME)){
           WrapperField wf1=kategorijaStudSmjerForm.getFormField("F.sifVU").getWrapperField();
           // Like above, the filter is copied only when sifVU is filled.
           if(!wf1.isNull()){
               childForm.getFormField("F.sifVU").getWrapperField().setQbeString(wf1.getValue().toString());
           }
            WrapperField wf2=childForm.getFormField("F.sifTipSmjer").getWrapperField();
            // Type 1 is set even when sifVU is empty.
            wf2.setQbeString("1");
            // limit to studies from the student's enrolments, optionally for the given academic year
            if(!kategorijaStudSmjerForm.getFormField("F.JMBAG").getWrapperField().isNull()){
                // With JMBAG set, only sifSmjer values from getStudijZaSmjer over the student's
                // year enrolments pass; with akGodina also set, the string ends "upisGodine.JMBAG
                // = <JMBAG> AND upisGodine.akGodina = <year>)", otherwise it closes right after
                // the JMBAG value.
                String pwp=" --table--.sifSmjer IN (SELECT getStudijZaSmjer(upGodSmjer.sifVU, upGodSmjer.sifSmjer) FROM upGodSmjer, upisGodine WHERE upGodSmjer.sifUpGod = upisGodine.sifUpGod AND upisGodine.JMBAG = ";
                 pwp+=kategorijaStudSmjerForm.getFormField("F.JMBAG").getWrapperField().getQuotedFormatted();
                 if(!kategorijaStudSmjerForm.getFormField("F.akGodina").getWrapperField().isNull()){
                     pwp+=" AND upisGodine.akGodina = ";
                     pwp+=kategorijaStudSmjerForm.getFormField("F.akGodina").getWrapperField().getQuotedFormatted();
                 }
                 pwp+=")";
                  childForm.getWrapper().getQBEManager().setPredefinedWherePart(pwp);
            }else{
                // Without a JMBAG the where part becomes a condition true for every row, leaving
                // only the sifVU and type QBE values.
                childForm.getWrapper().getQBEManager().setPredefinedWherePart(" 1=1 ");
            }
       }
  }


}
