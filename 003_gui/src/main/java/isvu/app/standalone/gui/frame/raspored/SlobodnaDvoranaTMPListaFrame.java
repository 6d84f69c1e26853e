/*
 * Shows the rows of the temporary table slobodnaDvoranaTMP in a grid and offers two extra actions:
 * a modal reservation-description window and a timetable of the free slots. For the timetable, a
 * grouped query over the same table is turned into a list of SelectionInterval objects, and that
 * list is passed to a PrikazTerminaFrame child. updateFlagIzabran rewrites the table's izabran
 * flag from the grid selection. unosRezervacija runs a stored procedure inside a named unit of
 * work, and both of these methods show database errors in a dialog. customizeOpening puts the
 * description child into update or insert mode once it has opened.
 */
package isvu.app.standalone.gui.frame.raspored;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.util.DbManager;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.form.raspored.SlobodnaDvoranaTMPListaForm;
import isvu.app.standalone.gui.raspored.PrikazTerminaFrame;
import isvu.app.standalone.gui.raspored.RasporedConstants;
import isvu.app.standalone.gui.raspored.SelectionInterval;
import isvu.app.standalone.gui.report.IsvuGridFormReportPreview;
import isvu.db.wrapper.raspored.SlobodnaDvoranaTMPWrapper;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JComponent;

public class SlobodnaDvoranaTMPListaFrame extends ClassicFormFrame {

//-------- list definition  Prikaz mogućih termina  

  public static final String PRIKAZI_NAME="Prikazi_lista";
  public static final String PRIKAZI_TITLE="Prikaz mogućih termina";
  public static final String PRIKAZI_MENU="Prikaz mogućih termina";
  public static final String PRIKAZI_CLASS="isvu.app.standalone.gui.raspored.PrikazTerminaFrame";

//-------- default form definition  Opis rezervacije  

  public static final String OPISREZERVACIJE_NAME="OpisRezervacijeTMP";
  public static final String OPISREZERVACIJE_TITLE="Opis rezervacije";
  public static final String OPISREZERVACIJE_MENU="Opis rezervacije";
  public static final String OPISREZERVACIJE_CLASS="isvu.app.standalone.gui.frame.raspored.OpisRezervacijeTMPFrame";

  protected SlobodnaDvoranaTMPListaForm   slobodnaDvoranaTMPListaForm;
    

  protected void init() {

    

    slobodnaDvoranaTMPListaForm = new SlobodnaDvoranaTMPListaForm(this);

    this.addForm(slobodnaDvoranaTMPListaForm);

    this.addFrameComponent(slobodnaDvoranaTMPListaForm);

  }


    /**
     * Override method to instantiate IsvuGridFormReportPreview
     */
    public void preview() {

      
      IsvuGridFormReportPreview.preview(this, "Pregled slobodnih dvorana za rezervaciju");
    } 
    
    /**
     * GUI version 1 gets two toolbar buttons, and any other version gets a side-bar pane with two
     * link buttons. In both cases the labels are the same strings that executeCustomAction
     * compares against.
     */
    public void addCustomToolbarButtons() {
      
      if(GUIApplicationContext.getGuiVersion() == 1){
        this.addCustomToolbarButton(new ControlButton("Rezervacija"));
        
        this.addCustomToolbarButton(new ControlButton("Tablica termina"));
      }else{
        
        this.addCustomSideBarTaskPane("Dodatni postupci", new JComponent[] {
                    
                    this.createLinkButtonForSideBar("Rezervacija"),
                    this.createSideBarGap(),
                    this.createLinkButtonForSideBar("Tablica termina")  
                });
      }
    }
    public void executeCustomAction(String action) {
      if(action.equals("Rezervacija")) {

          // The array order is name, menu, class; isOpeningModal reads the name back from index 0.
          Object[] values = {OPISREZERVACIJE_NAME, OPISREZERVACIJE_MENU, OPISREZERVACIJE_CLASS};

          this.openChild(values);

      }  
       if(action.equals("Tablica termina") ) {
           prikaziSlobodneDvorane();
       }
    }


    /**
     * Only the reservation-description child opens modally. The timetable child is created through
     * instantiateChild rather than openChild.
     */
    protected boolean isOpeningModal(Object[] values) {
        
       if(values[0].equals(OPISREZERVACIJE_NAME)) return true;

       return false;
   }
    
   public void updateFlagIzabran(){
       try {
          // Clears the flag on every row first, because WHERE 1=1 does not filter anything. If
          // this update fails, the method stops, so no row gets flagged.
          String sUpd="UPDATE slobodnaDvoranaTMP SET izabran = 0 WHERE 1=1";
          DbStatement.executeUpdateAndRelease(sUpd);
       }
       catch(SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
       }
       
       
       DbCursor dbc = slobodnaDvoranaTMPListaForm.getDbCursor();
       SlobodnaDvoranaTMPWrapper slobodnaDvoranaTMP = (SlobodnaDvoranaTMPWrapper)slobodnaDvoranaTMPListaForm.getWrapper();
       int [] selected = slobodnaDvoranaTMPListaForm.getTablePanel().getSelectedRows();
       int IndexOfSelectedRow = slobodnaDvoranaTMPListaForm.getSelectedRow();
       WrapperField wf_vrijemeOd = slobodnaDvoranaTMPListaForm.getFormField("F.vrijemeOd").getWrapperField();
       WrapperField wf_sifDvorana = slobodnaDvoranaTMPListaForm.getFormField("F.sifDvorana").getWrapperField();
       WrapperField wf_datum = slobodnaDvoranaTMPListaForm.getFormField("F.datum").getWrapperField();
       
       // With nothing selected, the method returns after the reset, which leaves every row at
       // izabran = 0.
       if(selected.length == 0 ){
           System.out.println("Nista nije oznaceno ");
           return;
       }
       try {
            for(int i = 0 ;i  <selected.length; i++){
            int IndexZaRadit = selected[i];
            // Grid rows count from 0, while fetchAbsolute gets index + 1, the same 1-based
            // positions that prikaziSlobodneDvorane loops over. For example, grid row 0 is cursor
            // row 1. The key values are read from the form's field wrappers after this fetch.
            dbc.fetchAbsolute(IndexZaRadit+1);
            //Napravi update za sve selektirane row-ove
                System.out.println(i + " "+"sifDvorana = "+ wf_sifDvorana.getInteger());
                System.out.println(i + " " +"vrijemeOd = "+ wf_vrijemeOd.getShortValue());
                System.out.println(i + " " +"datum = "+ wf_datum.getDate());
             // Flags the row that matches the fetched dvorana, start time and date, with each
             // value quoted by its wrapper field. An error on any row ends the loop and shows that
             // error.
             String sUpd="UPDATE slobodnaDvoranaTMP SET izabran = 1 WHERE "+
                    "sifDvorana = "+wf_sifDvorana.getQuotedFormatted()+
                    " AND "+"vrijemeOd = "+wf_vrijemeOd.getQuotedFormatted()+
                    " AND "+"datum = "+wf_datum.getQuotedFormatted();
             DbStatement.executeUpdateAndRelease(sUpd);
            }
        }
       catch(SQLException e) {
        MessageDialog.error(this, DbManager.interpret(e));
        return;
       }
       
   }
   public void unosRezervacija(){
    try {
      // beginWork, the procedure call and commitWork make up one unit named INS_REZERV. On failure
      // the unit is rolled back, and if the rollback also fails, its error is shown before the
      // original one.
      beginWork("INS_REZERV");

      String sNar= "EXECUTE PROCEDURE insertRezervacija ()";
      DbStatement.executeUpdateAndRelease(sNar);

      commitWork();
  
      MessageDialog.information(this, "Rezervacija uspješno obavljena.\n");
      
    } catch(SQLException e) {

      try{ rollbackWork(); } catch(SQLException sqle) {
        MessageDialog.error(this, DbManager.interpret(sqle));
      }

      MessageDialog.error(this, DbManager.interpret(e));
    }
  
   }
    public void closeBoth(FormFrame frame){
        frame.close();
        this.close();
    }
    public void prikaziSlobodneDvorane(){
        ArrayList listaIntervala = new ArrayList();
        IntegerField    p_sifDvorana = new IntegerField();
        SmallintField   p_rbrDan = new SmallintField();
        SmallintField   p_vrijemeDo = new SmallintField();
        SmallintField   p_vrijemeOd = new SmallintField();
        SmallintField   p_trajanje = new SmallintField();
        
        // Returns one row per distinct dvorana, day and end time, and the subquery adds the
        // earliest vrijemeOd among the rows sharing those three values. For example, rows (5, 1,
        // 12, 10) and (5, 1, 12, 11) collapse into 5, 1, 12 with start 10. UNIQUE removes the
        // duplicate rows, and the ORDER BY gives the order in which the intervals are listed.
        String upit = "SELECT UNIQUE sifDvorana, rbrDan, vrijemeDo,  "+
            "( SELECT MIN(vrijemeOd) FROM slobodnaDvoranaTMP sd "+
            "WHERE sd.sifDvorana = slobodnaDvoranaTMP.sifDvorana "+
            "AND sd.rbrDan = slobodnaDvoranaTMP.rbrDan "+
            "AND sd.vrijemeDo = slobodnaDvoranaTMP.vrijemeDo ) "+
            "FROM slobodnaDvoranaTMP "+
            "ORDER BY sifDvorana, rbrDan, vrijemeDo";
       
        try {
            DbCursor cursor = new DbCursor();
            cursor.openAndRelease(upit,new WrapperField[] { 
                p_sifDvorana,
                p_rbrDan,
                p_vrijemeDo,
                p_vrijemeOd});
            // Cursor positions run from 1 to rowCount, and each fetch loads the four bound fields
            // that are read below.
            int rowCount = cursor.getRowCount();
            System.out.println("Dohvatio je ukupno: " + rowCount);
            if(rowCount > 0){
                for(int i = 1; i <= rowCount; i++){
                    cursor.fetchAbsolute(i);
                    System.out.println(i + " " +  p_sifDvorana.getQuotedFormatted() + " " + p_rbrDan.getQuotedFormatted() + " " + p_vrijemeDo.getQuotedFormatted() + " " + p_vrijemeOd.getQuotedFormatted());
                    // The duration is taken before the start is shifted, so it uses the real start
                    // time. For example, end 12 and start 10 give a duration of 2, and with an
                    // offset of 8 the interval starts at 2. Reversing the two steps would make the
                    // duration too long by the offset.
                    p_trajanje.setValue(p_vrijemeDo.getShortValue() - p_vrijemeOd.getShortValue());
                    p_vrijemeOd.setValue(p_vrijemeOd.getShortValue() - RasporedConstants.getInitialIntervalOffset());
                    SelectionInterval si = new SelectionInterval(p_rbrDan.getShortValue(), p_vrijemeOd.getShortValue(), p_trajanje.getShortValue());
                    listaIntervala.add(si);
                }
            }
            
        } catch (SQLException ex) {
            // On a database error, the message is shown on this frame and no timetable child is
            // opened. With zero rows, the child still opens, but with an empty list.
            this.setMessage(ex, true);
            return;
        }
        
        BasicInternalFrame child = this.getMainFrame().instantiateChild(
                PRIKAZI_NAME, PRIKAZI_MENU, PRIKAZI_CLASS, this, true);
        
        // Only a PrikazTerminaFrame child receives the intervals.
        if(child instanceof PrikazTerminaFrame){
            ((PrikazTerminaFrame)child).setSelectedIntervals(listaIntervala);
        }
    }
    protected void customizeOpening() {
        // This cast runs for every child, before the name check, so each child's default form must
        // be a ClassicForm.
        ClassicForm childForm = (ClassicForm)this.lastChild.getDefaultForm();
        
        if(lastChild.getName().equals(OPISREZERVACIJE_NAME)) {
            
            ((OpisRezervacijeTMPFrame)lastChild).setSlobodnaDvoranaFrame(this);             

            // After the description child gets a reference back to this frame, its query is
            // confirmed. If the query leaves the form in data state, it is opened for update, and
            // otherwise for insert.
            childForm.confirmQuery(true);
            if(childForm.getFsa().isDataState()) childForm.initUpdate(true);
            else childForm.initInsert(true);

        } 

        
    }
}
