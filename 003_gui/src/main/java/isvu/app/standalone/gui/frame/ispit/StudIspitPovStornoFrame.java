/*
 * Builds a master-detail window for storno rows of students scheduled before an exam committee:
 * the storno form on top and a read-only list of committee members below, linked on
 * sifTerminIspitPov. init also registers the window's own list and lookups for subject, exam term,
 * institution, scheduled student and student, all bound to the storno form. canOpenLookup refuses
 * some lookups depending on the storno form's FSA state and on which of sifPred and datumRok are
 * filled. customizeOpening prepares the chosen lookup by copying sifVU, sifPred or datumRok into
 * its query fields and by setting a predefined SQL WHERE part, and in one case a table part, that
 * depends on the lookup and that same state.
 */
package isvu.app.standalone.gui.frame.ispit;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.SplitFrameContainer;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.ispit.DjelIspitPovListaForm;
import isvu.app.standalone.gui.form.ispit.StudIspitPovStornoForm;
import isvu.db.wrapper.basic.RokWrapper;

public class StudIspitPovStornoFrame extends ClassicFormFrame {

  
  public static final String STUDISPITPOVSTORNO_LISTA_NAME = "studIspitPovStorno_lista";
  public static final String STUDISPITPOVSTORNO_LISTA_TITLE = "Storno rasporeda studenta za ispit pred povjerenstvom";
  public static final String STUDISPITPOVSTORNO_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovStornoListaFrame";
  
  public static final String ROK_NAME = "rok";
  public static final String ROK_TITLE = "Ispitni rok";
  public static final String ROK_MENU = "Ispitni rok";
  public static final String ROK_CLASS = "isvu.app.standalone.gui.frame.nasplan.RokMDFrame";
  
  public static final String ROK_LISTA_NAME = "rok_lista";
  public static final String ROK_LISTA_TITLE = "Lista-Ispitni rok";
  public static final String ROK_LISTA_MENU = "Lista-Ispitni rok";
  public static final String ROK_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.RokListaFrame";
  
  public static final String USERVU_LISTA_NAME = "userVU_lista";
  public static final String USERVU_LISTA_TITLE = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_MENU = "Lista-Visoko učilište";
  public static final String USERVU_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.UserVUListaFrame";
  
  public static final String PRED_NAME = "pred";
  public static final String PRED_TITLE = "Predmet";
  public static final String PRED_MENU = "Predmet";
  public static final String PRED_CLASS = "isvu.app.standalone.gui.frame.nasprog.PredMLFrame";
  
  public static final String PRED_LISTA_NAME = "pred_lista";
  public static final String PRED_LISTA_TITLE = "Lista-Predmet";
  public static final String PRED_LISTA_MENU = "Lista-Predmet";
  public static final String PRED_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.PredListaFrame";
  
  public static final String STUDVU_NAME = "studVU";
  public static final String STUDVU_TITLE = "Student na visokom učilištu";
  public static final String STUDVU_MENU = "Student na visokom učilištu";
  public static final String STUDVU_CLASS = "isvu.app.standalone.gui.frame.basic.StudVUOPFrame";
  
  public static final String STUDISPITPOV_LISTA_NAME = "studIspitPov_lista";
  public static final String STUDISPITPOV_LISTA_TITLE = "Lista-Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_LISTA_MENU = "Lista-Student pred ispitnim povjerenstvom";
  public static final String STUDISPITPOV_LISTA_CLASS = "isvu.app.standalone.gui.frame.basic.StudIspitPovListaFrame"; 

  
  /**
   * Master form; every lookup below is bound to it, and customizeOpening reads its fields and FSA
   * state.
   */
  protected StudIspitPovStornoForm studIspitPovStornoForm;
  /**
   * Detail list; it follows the master through bindMDForms on sifTerminIspitPov.
   */
  protected DjelIspitPovListaForm djelIspitPovListaForm; 


  public StudIspitPovStornoFrame() {
    setHelpIDString("ID_studIspitPovStorno");
  }

  @SuppressWarnings("serial")
protected void init(){
    
    studIspitPovStornoForm =new StudIspitPovStornoForm(this);

    

    // Actions are matched as exact label strings including their key hints, so a label that
    // changes text would no longer be blocked by this override.
    djelIspitPovListaForm = new DjelIspitPovListaForm(this, "K","Članovi ispitnog povjerenstva"){
    	public boolean isActionPermittedMD(String action) {
    		// The committee member list is read-only here
    		if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)")) {
    			return false;
    		}
    		return super.isActionPermittedMD(action);
    	}
    };
    

    addForm(studIspitPovStornoForm);
    addForm(djelIspitPovListaForm);
    
    SplitFrameContainer spl=new SplitFrameContainer();
    spl.addTopFrameComponent(studIspitPovStornoForm);
    spl.addBottomFrameComponent(djelIspitPovListaForm);
    addFrameComponent(spl);
    
    Object [] bindFields = {"F.sifTerminIspitPov"};
    // A single key field on both sides, so the member list shows the committee term of the
    // selected storno row.
    bindMDForms(studIspitPovStornoForm, djelIspitPovListaForm,bindFields, bindFields);

    bindList(STUDISPITPOVSTORNO_LISTA_NAME, STUDISPITPOVSTORNO_LISTA_TITLE, STUDISPITPOVSTORNO_LISTA_CLASS);


    // Each pair gives the storno form's fields, then the lookup's key fields in the same order;
    // for the institution lookup, sifVU on the storno form maps to sifOrgJed. The third array,
    // where given, lists a subset of the storno form's fields.
    Object [] bfFkOrgJed = { "F.sifVU" };
    Object [] bfPkOrgJed = { "F.sifOrgJed" };
    Object [] bfFkRok = { "F.sifPred", "F.datumRok" };
    Object [] bfPkRok = { "F.sifPred", "F.datumRok" };
    Object [] bfFkSensitiveRok = { "F.sifPred", "F.datumRok" };
    Object [] bfFkPred = { "F.sifPred" };
    Object [] bfPkPred = { "F.sifPred" };
    Object [] bfFkStudIspitPov = { "F.JMBAG", "F.sifPred", "F.datumRok" };
    Object [] bfPkStudIspitPov = { "F.JMBAG", "F.sifPred", "F.datumRok" };
    Object [] bfFkSensitiveStudIspitPov = { "F.JMBAG" };
    Object [] bfFkStudVU = { "F.JMBAG", "F.sifVU" };
    Object [] bfPkStudVU = { "F.JMBAG", "F.sifVU" };
    Object [] bfFkSensitiveStudVU = { "F.JMBAG" };
    
    
    // Subject, exam term and student lookups are each registered in two ways, as "Lookup free" and
    // as "Lookup grid", under different names; customizeOpening tells them apart by those names.
    bindLookup("Lookup free", PRED_TITLE, PRED_NAME, PRED_MENU, PRED_CLASS, studIspitPovStornoForm, bfFkPred, bfPkPred);
    bindLookup("Lookup grid", PRED_LISTA_TITLE, PRED_LISTA_NAME, PRED_LISTA_MENU, PRED_LISTA_CLASS, studIspitPovStornoForm, bfFkPred, bfPkPred);
    
    // Unlike the grid term lookup, this free one also passes "rok2Lista" to bindLookup.
    bindLookup("Lookup free", ROK_TITLE, ROK_NAME, ROK_MENU, ROK_CLASS, studIspitPovStornoForm, "rok2Lista",bfFkRok,bfPkRok, bfFkSensitiveRok);
    bindLookup("Lookup grid", ROK_LISTA_TITLE, ROK_LISTA_NAME, ROK_LISTA_MENU, ROK_LISTA_CLASS, studIspitPovStornoForm, bfFkRok, bfPkRok, bfFkSensitiveRok);
    bindLookup("Lookup grid", USERVU_LISTA_TITLE, USERVU_LISTA_NAME, USERVU_LISTA_MENU, USERVU_LISTA_CLASS, studIspitPovStornoForm, bfFkOrgJed, bfPkOrgJed);
    bindLookup("Lookup grid", STUDISPITPOV_LISTA_TITLE, STUDISPITPOV_LISTA_NAME, STUDISPITPOV_LISTA_MENU, STUDISPITPOV_LISTA_CLASS, studIspitPovStornoForm, bfFkStudIspitPov, bfPkStudIspitPov, bfFkSensitiveStudIspitPov);
    bindLookup("Lookup free", STUDVU_TITLE, STUDVU_NAME, STUDVU_MENU, STUDVU_CLASS, studIspitPovStornoForm, bfFkStudVU, bfPkStudVU, bfFkSensitiveStudVU);
    
  }

 
  /**
   * Before a lookup window opens, copies the values already entered in the storno form into the
   * child's query fields and sets an extra WHERE part according to which lookup it is and the
   * storno form's state. The code treats QUERY_STARTED as retrieval and INSERT_STARTED as entry, matching the
   * messages in canOpenLookup.
   */
  protected void customizeOpening() {
      // lastChild is the lookup window being opened, and its name selects the branch; a name
      // matching no branch leaves the child unchanged. The RokWrapper is created only to supply
      // the term table name for the SQL text.
      ClassicForm childForm = (ClassicForm)lastChild.getDefaultForm();
      RokWrapper rokWrapper = new RokWrapper();          
      // The two subject lookups and the free term lookup share this branch; each gets sifVU from
      // the storno form as a query value when it is filled.
      if (lastChild.getName().equals(PRED_LISTA_NAME) || lastChild.getName().equals(PRED_NAME) || lastChild.getName().equals(ROK_NAME)){        
        WrapperField wf1 = studIspitPovStornoForm.getFormField("F.sifVU").getWrapperField();
        WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }
        
        // Only the free term lookup also gets the subject, so it opens narrowed to terms of the
        // subject already entered.
        if (lastChild.getName().equals(ROK_NAME)){
          WrapperField wf3 = studIspitPovStornoForm.getFormField("F.sifPred").getWrapperField();
          WrapperField wf4 = childForm.getFormField("F.sifPred").getWrapperField();
          if (!wf3.isNull()){
            wf4.setQbeString(wf3.getValue().toString());
          }
        }
        
        // Offers only subjects marked polazeSe = 'D' that have a term whose type is zaStudomat =
        // 'D'. Outside QUERY_STARTED that term must also be open (oznZakljuc = 'N'), so closed terms
        // appear only when retrieving.
        String dodatniUvjet = " pred.polazeSe = 'D' AND "+
                              "EXISTS    (SELECT 1 " +
                              "FROM vrstaRok, " + rokWrapper.getTableSelectName() +" rok " +
                              "      WHERE vrstaRok.oznVrstaRok = rok.oznVrstaRok " +
                              "         AND rok.sifPred = pred.sifPred " +
                              "         AND vrstaRok.zaStudomat = 'D'";
        // Example: with the storno form in insert or data state the string ends with " AND
        // rok.oznZakljuc = 'N' )"; in QUERY_STARTED it ends with ")" alone. Either way the
        // parenthesis opened by EXISTS gets closed.
        if (studIspitPovStornoForm.getFsa().getState() != FSA.QUERY_STARTED) {
          dodatniUvjet += " AND rok.oznZakljuc = 'N' )";
        } else {
          dodatniUvjet += ")";
        }
        
        // This WHERE part is built for a child whose query refers to a pred table, which the
        // condition correlates with rok.sifPred.
        childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }
        
      } else if (lastChild.getName().equals(ROK_LISTA_NAME)){
        WrapperField wf1 = studIspitPovStornoForm.getFormField("F.sifVU").getWrapperField();
        // In the term list, the storno form's sifVU goes into predSifVU, not into a field named
        // sifVU.
        WrapperField wf2 = childForm.getFormField("F.predSifVU").getWrapperField();
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }
        
        wf1 = studIspitPovStornoForm.getFormField("F.sifPred").getWrapperField();
        wf2 = childForm.getFormField("F.sifPred").getWrapperField();
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }
        
        // In QUERY_STARTED terms are joined with existing storno rows on sifPred and datumRok. Otherwise
        // only open terms with a published committee schedule (objavRaspIspitPov = 'D') are
        // offered.
        if (studIspitPovStornoForm.getFsa().getState() == FSA.QUERY_STARTED) {
          // Naming studIspitPovStorno as a predefined table lets the WHERE part join to it
          // directly. The other branch sets no table part here.
          childForm.getWrapper().getQBEManager().setPredefinedTablePart("studIspitPovStorno");
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D' "+
              "AND studIspitPovStorno.sifPred = rok.sifPred "+
              "AND studIspitPovStorno.datumRok = rok.datumRok");
        } else {
          // oznZakljuc = 'N' appears both in the outer condition and inside the EXISTS; the inner
          // EXISTS also needs a scheduled student whose committee term has objavRaspIspitPov =
          // 'D'.
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(" vrstaRok.zaStudomat = 'D' "+
        		  "AND rok.oznZakljuc = 'N' "+
                  "AND EXISTS (SELECT 1 "+
                              "FROM studIspitPov, terminIspitPov "+
                              "WHERE studIspitPov.sifPred = rok.sifPred "+
                              "AND studIspitPov.datumRok = rok.datumRok "+
                              "AND studIspitPov.sifTerminIspitPov = terminIspitPov.sifTerminIspitPov " +
                              "AND rok.oznZakljuc = 'N' " +
                              "AND terminIspitPov.objavRaspIspitPov = 'D')");
        }
      }
      else if (lastChild.getName().equals(STUDVU_NAME)){
        
        // The student lookup takes sifVU like the others, but subject and date go into the SQL
        // text rather than into query fields.
        WrapperField wf1 = studIspitPovStornoForm.getFormField("F.sifVU").getWrapperField();
        WrapperField wf2 = childForm.getFormField("F.sifVU").getWrapperField();
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }
        
        WrapperField wf3 = studIspitPovStornoForm.getFormField("F.sifPred").getWrapperField();
        WrapperField wf4 = studIspitPovStornoForm.getFormField("F.datumRok").getWrapperField();
        
        // In INSERT_STARTED the students are limited to those in studIspitPov, and only when subject or
        // term date is filled in; with both empty no condition is set. Values go in through
        // getQuotedFormatted, which quotes them for the SQL text. The "1=1" lets every filter
        // start with AND.
        if (studIspitPovStornoForm.getFsa().getState() == FSA.INSERT_STARTED) {
          if (!wf3.isNull() || !wf4.isNull()) {
            String dodatniUvjet = " studVUOP.JMBAG IN (SELECT studIspitPov.JMBAG FROM studIspitPov WHERE 1=1";

            if (!wf3.isNull()) {
              dodatniUvjet += " AND studIspitPov.sifPred = " + wf3.getQuotedFormatted();
            }
            
            if (!wf4.isNull()) {
              dodatniUvjet += " AND studIspitPov.datumRok = " + wf4.getQuotedFormatted();
            }
            dodatniUvjet += ")";
            childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
          }
        } else {
          // Outside INSERT_STARTED, students are limited to those who already have storno rows,
          // narrowed by whichever of subject and date is filled. Example: sifPred filled and
          // datumRok empty gives EXISTS (... WHERE studVUOP.JMBAG = studIspitPovStorno.JMBAG AND
          // studIspitPovStorno.sifPred = <quoted value>).
          String dodatniUvjet = " EXISTS (SELECT 1 "+
                                           "FROM " + studIspitPovStornoForm.getWrapper().getTableSelectName() + " studIspitPovStorno " +
                                           "           WHERE studVUOP.JMBAG = studIspitPovStorno.JMBAG ";
          if (!wf3.isNull()) {
            dodatniUvjet += " AND studIspitPovStorno.sifPred = " + wf3.getQuotedFormatted();
          }
          if (!wf4.isNull()) {
            dodatniUvjet += " AND studIspitPovStorno.datumRok = " + wf4.getQuotedFormatted();
          }
          dodatniUvjet +=     ")";
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
        ((FreeForm)childForm).setFetchLookupIfFull(true);
      }
      else if (lastChild.getName().equals(STUDISPITPOV_LISTA_NAME)){
        
        // The subject goes into the scheduled-student list as a query value, while the date
        // appears only in the SQL condition below.
        WrapperField wf1 = studIspitPovStornoForm.getFormField("F.sifPred").getWrapperField();
        WrapperField wf2 = childForm.getFormField("F.sifPred").getWrapperField();
        if (!wf1.isNull()){
          wf2.setQbeString(wf1.getValue().toString());
        }

        WrapperField wf3 = studIspitPovStornoForm.getFormField("F.datumRok").getWrapperField();
        childForm.getFormField("F.datumRok").getWrapperField();

        // Only in INSERT_STARTED; canOpenLookup has already made sure sifPred and datumRok are set, so
        // both quoted values are present here.
        if (studIspitPovStornoForm.getFsa().getState() == FSA.INSERT_STARTED) {
          // The EXISTS correlates with the studIspitPov table of the child's own query and fixes
          // both subject and date, so only students from that one open term with a published
          // schedule are offered. In other states no WHERE part is set here.
          String dodatniUvjet = " EXISTS (SELECT 1 "+
                                           "FROM " + rokWrapper.getTableSelectName() + " rok, terminIspitPov " +
                                           "WHERE studIspitPov.sifPred = rok.sifPred " +
                                           "AND studIspitPov.datumRok = rok.datumRok " +
                                           "AND studIspitPov.sifTerminIspitPov = terminIspitPov.sifTerminIspitPov " +
                                           "AND studIspitPov.sifPred = " + wf1.getQuotedFormatted() + " AND studIspitPov.datumRok = " + wf3.getQuotedFormatted()+" "+
                                           "AND rok.oznZakljuc = 'N' "+
                                           "AND terminIspitPov.objavRaspIspitPov = 'D')";
          
          
          childForm.getWrapper().getQBEManager().setPredefinedWherePart(dodatniUvjet);
        }
      }
  }

  
/**
 * values[0] is the lookup name. The list of scheduled students opens only in INSERT_STARTED with both
 * subject and date set. The term list needs a subject only in INSERT_STARTED. Any other case goes to the
 * default rule.
 */
@Override
	public boolean canOpenLookup(Object[] values) {
		
		// Refused lookups show an information dialog before returning false, so a lookup is never
		// refused without a message.
		if (values[0].equals(STUDISPITPOV_LISTA_NAME)){
			if (studIspitPovStornoForm.getFsa().getState() == FSA.INSERT_STARTED) {
				if (studIspitPovStornoForm.getFormField("F.sifPred").getWrapperField().isNull() ||
						studIspitPovStornoForm.getFormField("F.datumRok").getWrapperField().isNull()) {
					MessageDialog.information(this, "U unosu nije moguće koristiti ovu opciju\nako nije zadana šifra predmeta i datum roka!");
					return false;
				}
			} else if (studIspitPovStornoForm.getFsa().getState() == FSA.QUERY_STARTED) {
				MessageDialog.information(this, "U dohvatu nije moguće koristiti ovu opciju!");
				return false;
			} else if (studIspitPovStornoForm.getFsa().getState() == FSA.DATA) {
				MessageDialog.information(this, "Ovu opciju je moguće koristiti samo u unosu!");
				return false;
			}
		} else if (values[0].equals(ROK_LISTA_NAME)){
			// Outside INSERT_STARTED the term list is not checked here, so in retrieval it can
			// open without a subject.
			if (studIspitPovStornoForm.getFsa().getState() == FSA.INSERT_STARTED) {
				if (studIspitPovStornoForm.getFormField("F.sifPred").getWrapperField().isNull()) {
					MessageDialog.information(this, "U unosu nije moguće koristiti ovu opciju\nako nije zadana šifra predmeta!");
					return false;
				}
			}
		}
		// Passing these checks does not by itself open the lookup; the base rule still decides,
		// for these and for every other lookup.
		return super.canOpenLookup(values);
	}

}
