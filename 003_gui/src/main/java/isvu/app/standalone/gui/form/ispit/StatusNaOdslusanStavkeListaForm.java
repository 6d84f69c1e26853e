/*
 * Defines an editable grid over the detail rows of the status on attended courses
 * (statusNaOdslusanStavke); insert and delete are refused. When a row's postavljen flag is saved
 * as 1, afterUpdateRowCheck stamps the change date with the database's current date.
 * beforeUpdateGrid calls the lockStatusNaOdslusan procedure for every flagged row and cancels the
 * whole update if any call returns zero. An optional read-only predajeSe column is shown or hidden
 * by a static flag of the wrapper, through addOrRemoveFields.
 */
package isvu.app.standalone.gui.form.ispit;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.ispit.StatusNaOdslusanStavkeWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/** Tablica: statusNaOdslusanStavke
 *   Opis: Status na odslušanim predmetima
 *
 */

public class StatusNaOdslusanStavkeListaForm extends GridForm {

    protected StatusNaOdslusanStavkeWrapper statusNaOdslusanStavke;

    public StatusNaOdslusanStavkeListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/statusNaOdslusanStavke/statusNaOdslusanGlava/*\t|/statusNaOdslusanStavke/izvPred/pred/*");
        setWrapper(statusNaOdslusanStavke = new StatusNaOdslusanStavkeWrapper(rwec));
        statusNaOdslusanStavke.setDefaultOrderBy();
        // The fetch list names the row, the course name and abbreviation reached through
        // izvPred.pred, and sifVU; addOrRemoveFields later replaces this list with
        // inputWrapperFields.
        setFetchFields(new Object[]{statusNaOdslusanStavke,
                                   statusNaOdslusanStavke.izvPred.pred.nazPred,
                                   statusNaOdslusanStavke.izvPred.pred.kratPred,
                                   statusNaOdslusanStavke.sifVU});
    }

    public void setDefaultFormFields() {

        // Identifikator
        FormField sifVUFF = new TextFormField("F.sifVU","Šifra visokog učilišta","",4, this);
        addFormField(sifVUFF,statusNaOdslusanStavke.sifVU,false, true);

        FormField sifPredFF = new TextFormField("F.sifPred","Šifra predmeta","",4, this);
        addFormField(sifPredFF,statusNaOdslusanStavke.sifPred);

        FormField nazPredFF = new TextFormField("F.nazPred","Naziv predmeta","",14, this);
        addFormField(nazPredFF,statusNaOdslusanStavke.izvPred.pred.nazPred);

        FormField kratPredFF = new TextFormField("F.kratPred","Kratica predmeta","",7, this);
        addFormField(kratPredFF,statusNaOdslusanStavke.izvPred.pred.kratPred, false);

        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba","Izvedba","",3, this);
        addFormField(rbrIzvedbaFF,statusNaOdslusanStavke.rbrIzvedba);

        String[] values = {"1","2"};
        String[] displayValues = {"Zimski","Ljetni"};

        FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast","Semestar","", 4, values, displayValues, "1",false, this);
        addFormField(rbrElUstNastFF, statusNaOdslusanStavke.rbrElUstNast);

        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4, this);
        addFormField(akGodinaFF,statusNaOdslusanStavke.akGodina);

        FormField datPromStatFF = new TextFormField("F.datPromStat","Datum promjene statusa","",7, this);
        addFormField(datPromStatFF,statusNaOdslusanStavke.datPromStat);
        // Users do not edit the change date; afterUpdateRowCheck sets or clears it from the flag.
        datPromStatFF.setUpdateEnabled(false);

        String[] values1 = {"0","1"};
        String[] displayValues1 = {"Ne","Da"};
        FormField postavljenFF;
        // GUI version 1 gets a plain Ne/Da combo. Other versions also get icons, listed in the
        // order of values1, so 0 shows the error icon and 1 the accept icon.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            postavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.postavljen","Postavljen","", 4,  values1, displayValues1, "1", false,this);
        } else {
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            postavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.postavljen","Postavljen","", 4,  values1, displayValues1, new Icon[]{noIcon, yesIcon}, "1",false, false, this);
        }

        addFormField(postavljenFF, statusNaOdslusanStavke.postavljen);
        // The flag can be updated but is left out of query-by-example.
        postavljenFF.setUpdateEnabled(true);
        postavljenFF.setQueryEnabled(false);

        // Called last so the optional column is appended after all the fixed columns.
        addOrRemoveFields();

    }

   protected boolean isActionPermittedMD(String action) {
        // Whole-label comparison: insert and delete are refused, update stays allowed.
        if (action.equals("Unesi (F8)") || action.equals("Obriši (F3)")) return false;
        else return super.isActionPermittedMD(action);
    }

  protected boolean afterUpdateRowCheck() {
      // A flag of 1 stamps today's date; any other value, 0 included, clears the date.
      if (getFormField("F.postavljen").getWrapperField().getIntValue()==1){
    DateField danas =  new DateField();
    try {
       // Today's date is read from the database with TODAY, selecting from the jezik row with
       // oznJezik 'hr', so the stamp follows the server's date and not the client clock.
       DbStatement.executeSelectIntoAndRelease("SELECT TODAY FROM jezik WHERE oznJezik='hr'", new WrapperField[] {danas});
    } catch(SQLException ex) {
        setMessage(ex);
        // A failed read reports the error and returns false, so the row check fails and no date is
        // set.
        return false;
    }
    setValue(getFormField("F.datPromStat"), danas.getDate());
   }
    else setNullValue(getFormField("F.datPromStat"));
    return true;
}


  protected boolean beforeUpdateGrid() {
      // uspio stays 1 unless a lock call returns zero.
      int uspio=1;
      IntegerField count = new IntegerField();
      try{
          for (int i=0; i<getRowCount(); i++) {

       // The loop covers every grid row, not only changed ones, and locks only rows whose flag is
       // 1.
       if(getIntValue(getFormField("F.postavljen"),i)==1) {
              // Row values are concatenated into the call text; for sifPred 10, rbrIzvedba 1,
              // rbrElUstNast 2 and akGodina 5 it reads EXECUTE PROCEDURE lockStatusNaOdslusan(10,
              // 1, 2, 5).
              String upit = " EXECUTE PROCEDURE lockStatusNaOdslusan("+
                            getIntValue(getFormField("F.sifPred"),i) +", "+
                            getIntValue(getFormField("F.rbrIzvedba"),i)+", "+
                            getIntValue(getFormField("F.rbrElUstNast"),i)+", "+
                            getIntValue(getFormField("F.akGodina"),i)+")";
           DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
           // A zero result cancels the update and stops the loop, so later rows are never sent to
           // the procedure.
           if(count.getIntValue()==0){
               cancelUpdate(false);
                uspio=0;
                break;
           }
      }
    }
    }  catch(SQLException ex) {
           // Any SQL error also cancels the update before reporting the message.
           cancelUpdate(false);
           setMessage(ex);
           return false;
    }
      // The result is simply whether uspio is still 1.
      if(uspio==1)
    return true;
    else
    return false;

    }

    /**
     * Guarded both ways so it can run again after PRIKAZI_PREDAJESE changes. The field is added
     * only when the flag is set and the field is missing, and removed only when the flag is clear
     * and the field exists, so repeat calls never duplicate it.
     */
    public void addOrRemoveFields() {
        // Resets the fetch list to inputWrapperFields, replacing the list set in
        // setDefaultWrapper.
        setFetchFields(inputWrapperFields);
        if (StatusNaOdslusanStavkeWrapper.PRIKAZI_PREDAJESE && getFormField("F.predajeSe")==null) {
            FormField predajeSeFF;
            if (GUIApplicationContext.getGuiVersion() == 1) {
                predajeSeFF = new TextFormField("F.predajeSe","Predmet se izvodi","",6, this);
            } else {
                String[] values = {"D","N"};
                String[] displayValues = {"Da","Ne"};
                ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
                ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
                // Here D and N pair with the accept and error icons in that order, and no default
                // value is passed.
                predajeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.predajeSe","Predmet se izvodi","",3, values, displayValues, new Icon[]{yesIcon, noIcon}, null,false,false, this);
            }
            addFormField(predajeSeFF, statusNaOdslusanStavke.predajeSe, true, false);
            // The column is display-only: input, update and query are all switched off.
            predajeSeFF.setInputEnabled(false);
            predajeSeFF.setUpdateEnabled(false);
            predajeSeFF.setQueryEnabled(false);
        } else if (!StatusNaOdslusanStavkeWrapper.PRIKAZI_PREDAJESE && getFormField("F.predajeSe")!=null) {
            removeFormFieldFromFormFields(getFormField("F.predajeSe"));
        }
        // Reached on every path, so the grid columns are rebuilt whether a field was added,
        // removed or left as it was.
        initColumnsIfTableModelExists();
    }

}
