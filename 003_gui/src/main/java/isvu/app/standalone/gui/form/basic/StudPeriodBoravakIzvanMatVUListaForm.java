/*
 * Lists stay periods as a grid with one column per wrapper field and checks each newly inserted
 * row before it is accepted. The wrapper gets an expand constraint that attaches three nodes: the
 * period row, its nested studBoravakIzvanMatVU record and its rbrElUstNast record, and the same
 * three nodes are the fetch fields. beforeInsertRow presets the oznaka to "S", then
 * afterInsertRowCheck runs checkDatumi and checkPeriod. Each check queries the database with the
 * row's current values and may ask the user to confirm, and the row is refused as soon as one of
 * them returns false.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.StudPeriodBoravakIzvanMatVUWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class StudPeriodBoravakIzvanMatVUListaForm extends GridForm {
    /**
     * Wrapper shared by the grid columns and by both checks, which read the current row's values
     * from it.
     */
    protected StudPeriodBoravakIzvanMatVUWrapper studPeriodBoravakIzvanMatVU;

    public StudPeriodBoravakIzvanMatVUListaForm(FormFrame frame)	{
    	// A null title is passed on to the two-argument constructor.
    	this(frame, null);
    }

    public StudPeriodBoravakIzvanMatVUListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
	// The order of wrapper, then fields, then addToForm matters because the fields bind to objects
	// of the wrapper created first.
	addToForm();
    }

    public void setDefaultWrapper() {
	    RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Three paths joined by '|' name the nodes to attach: the period itself, its
        // studBoravakIzvanMatVU record and its rbrElUstNast record.
        rwec.setAttachPattern("/studPeriodBoravakIzvanMatVU|/studPeriodBoravakIzvanMatVU/studBoravakIzvanMatVU|/studPeriodBoravakIzvanMatVU/rbrElUstNast");
        setWrapper(studPeriodBoravakIzvanMatVU=new StudPeriodBoravakIzvanMatVUWrapper(rwec));
        studPeriodBoravakIzvanMatVU.setDefaultOrderBy();
        // The fetch list names the same three nodes as the attach pattern, so columns from both
        // nested records get filled. Keep both lists in step when adding a column from another
        // nested record.
        setFetchFields(new Object[] {
            studPeriodBoravakIzvanMatVU,
	    studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU,
	    studPeriodBoravakIzvanMatVU.rbrElUstNast
        });
    }

    public void setDefaultFormFields()	{
            FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište", "", 4, this);
            addFormField(sifVUFF, studPeriodBoravakIzvanMatVU.sifVU );
            FormField JMBAGFF = new TextFormField("F.JMBAG","JMBAG", "", 7, this);
            addFormField(JMBAGFF, studPeriodBoravakIzvanMatVU.JMBAG );
            FormField paralelniStudijFF = new TextFormField("F.paralelniStudij","Paralelni studij", "", 2, this);
            addFormField(paralelniStudijFF, studPeriodBoravakIzvanMatVU.paralelniStudij );
            FormField rbrBoravakFF = new TextFormField("F.rbrBoravak","Rbr. boravka", "", 2, this);
            addFormField(rbrBoravakFF, studPeriodBoravakIzvanMatVU.rbrBoravak );
            FormField akGodinaFF = new TextFormField("F.akGodina","Ak. god.", "", 4, this);
            addFormField(akGodinaFF, studPeriodBoravakIzvanMatVU.akGodina );
            FormField oznElUstNastFF = new TextFormField("F.oznElUstNast","Element ustroja nastave", "", 2, this);
            // Unlike the other columns, this one is added with two extra flags (false, true).
            // beforeInsertRow fills it for new rows.
            addFormField(oznElUstNastFF, studPeriodBoravakIzvanMatVU.oznElUstNast, false, true );

            // valuesS and displayValuesS are parallel arrays: the stored value at index i is shown
            // as the text at the same index, so "1" appears as Zimski and "2" as Ljetni.
            String valuesS[] = {
                "1",
                "2"
            };

            String displayValuesS[] = {
                        "Zimski",
                        "Ljetni"
            };

            // The combo box starts at "1" and stores the chosen code in rbrElustNast, the value
            // checkPeriod compares against the rbrElUstNast column in the database.
            FormField rbrElUstNastFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast","Semestar", "", 4, valuesS, displayValuesS, "1", false, this);
            addFormField(rbrElUstNastFF, studPeriodBoravakIzvanMatVU.rbrElustNast );

            // Java array initializers allow a trailing comma, and it adds no element. Both arrays
            // therefore hold two entries, with "D" shown as Da and "N" as Ne.
            String valuesIS[] = {
                "D",
                "N",
            };

            String displayValuesIS[] = {
                        "Da",
                        "Ne",
            };

            // Both icons are loaded before the branch, though only the combo box for a GUI version
            // other than 1 uses them.
            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");

            // GUI version 1 gets a text-only combo box. Any other version gets one whose icons
            // line up with valuesIS, so "D" shows yesIcon and "N" shows noIcon. Both start at "N",
            // so checkDatumi skips its procedure call for a row left at that value.
            if(GUIApplicationContext.getGuiVersion() == 1) {

                FormField izvanSemestraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvanSemestra","Izvan semestra", "", 2, valuesIS, displayValuesIS, "N", false, this);
                addFormField(izvanSemestraFF, studPeriodBoravakIzvanMatVU.izvanSemestra );

            } else  {

                FormField izvanSemestraFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.izvanSemestra", "Izvan semestra","", 3, valuesIS, displayValuesIS,  new	Icon[] {yesIcon,noIcon}, "N", false, false, this);
                addFormField(izvanSemestraFF, studPeriodBoravakIzvanMatVU.izvanSemestra);

            }

            FormField datumOdFF = new TextFormField("F.datumOd","Boravi od", "", 7, this);
            addFormField(datumOdFF, studPeriodBoravakIzvanMatVU.datumOd );
            FormField datumDoFF = new TextFormField("F.datumDo","Boravi do", "", 7, this);
            addFormField(datumDoFF, studPeriodBoravakIzvanMatVU.datumDo );
    }
    
    /**
     * The value is set through the form field's wrapper field, so it lands in
     * studPeriodBoravakIzvanMatVU.oznElUstNast, which checkPeriod later filters on.
     */
    @Override
    public void beforeInsertRow() {
    	// zadana oznaka elementa ustroja nastave za novi redak
    	getFormField("F.oznElUstNast").getWrapperField().setValue("S");
    }
    
    /**
     * The date check runs first, then the duplicate check, then the parent's check. The first
     * false ends the chain, so a user who declines the date warning never triggers the duplicate
     * query.
     */
    @Override
    protected boolean afterInsertRowCheck() {
    	if ( !checkDatumi() )
    		return false;
    	if ( !checkPeriod() )
    		return false;
    	return super.afterInsertRowCheck();
    }
    
    // provjera jesu li datumi boravka izvan semestra unutar akademske godine
    public boolean checkDatumi() {
    	// "D".equals returns false for a null value, so the procedure is called only when
    	// izvanSemestra is exactly "D". Otherwise the method returns true at once.
    	if ( "D".equals(studPeriodBoravakIzvanMatVU.izvanSemestra.getValue()) ) {
        	SmallintField retval = new SmallintField();
        	// Calls chkDatumiAkGodina with the academic year and both dates, each formatted and
        	// quoted by its own wrapper field, and reads the single result into retval.
        	String upit = "EXECUTE PROCEDURE chkDatumiAkGodina( " + 
        				  studPeriodBoravakIzvanMatVU.akGodina.getQuotedFormatted() + 
        				  ", " +
        				  studPeriodBoravakIzvanMatVU.datumOd.getQuotedFormatted() + 
        				  ", " +
        				  studPeriodBoravakIzvanMatVU.datumDo.getQuotedFormatted() + 
        				  ")";
          try {
        	  DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {retval} );	
          } catch (SQLException e) {
        	  // A database error is shown to the user and the row is refused.
        	  setMessage(e);
        	  return false;	
          }
          
          // A result of 0 triggers the out-of-year message and any other value passes. Even after
          // a 0, the user can still confirm to keep the row.
          if ( retval.getIntValue() == 0 ) {
              String msg =	"Datumi boravka su izvan zadane akademske godine." +
                  "\n Želite li nastaviti?";
              if ( !MessageDialog.askConfirm(this, msg, "Želite li nastaviti?") )
                  return false;
          }
      }		
      return true;
    }
    
    // provjera postoji li već boravak za isti program, instituciju i semestar
    public boolean checkPeriod() {
        // Receives the number of matching rows returned by the query below.
        SmallintField cnt = new SmallintField() ;
        // Joins period rows to stay rows on JMBAG, sifVU, paralelniStudij and rbrBoravak, then
        // keeps stays whose partner and program match the nested record. It also keeps only
        // periods whose student, institution, parallel study, academic year, oznaka and semester
        // match the current row. There is no filter on rbrBoravak, so a match in another stay of
        // the same student with the same partner and program also counts.
        String upit = "SELECT COUNT(*) "+
            "FROM " + studPeriodBoravakIzvanMatVU.getTableSelectName() + " studPeriodBoravakIzvanMatVU, "+
            	studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.getTableSelectName()+
            " studBoravakIzvanMatVU " +
            "WHERE " +
            		"studBoravakIzvanMatVU.JMBAG = studPeriodBoravakIzvanMatVU.JMBAG " +
            		"AND studBoravakIzvanMatVU.sifVU = studPeriodBoravakIzvanMatVU.sifVU " +
            		"AND studBoravakIzvanMatVU.paralelniStudij = " +
            			"studPeriodBoravakIzvanMatVU.paralelniStudij " +	
            		"AND studBoravakIzvanMatVU.rbrBoravak = studPeriodBoravakIzvanMatVU.rbrBoravak " +
            		"AND studBoravakIzvanMatVU.sifOrgJedPartner = " + 
            			studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifOrgJedPartner.getQuotedFormatted()+" "+
            		"AND studBoravakIzvanMatVU.sifProgramLL = " + 
            			studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifProgramLL.getQuotedFormatted()+" "+
            		"AND studPeriodBoravakIzvanMatVU.JMBAG = " + 
            			studPeriodBoravakIzvanMatVU.JMBAG.getQuotedFormatted() + " " +
            		"AND studPeriodBoravakIzvanMatVU.sifVU = " +
            			studPeriodBoravakIzvanMatVU.sifVU.getQuotedFormatted() + " " +
            		"AND studPeriodBoravakIzvanMatVU.paralelniStudij = " +
            			studPeriodBoravakIzvanMatVU.paralelniStudij.getQuotedFormatted()+ " " +
            		"AND studPeriodBoravakIzvanMatVU.akGodina = " + 
            			studPeriodBoravakIzvanMatVU.akGodina.getQuotedFormatted() + " "+
            		"AND studPeriodBoravakIzvanMatVU.oznElUstNast = " + 		
            			studPeriodBoravakIzvanMatVU.oznElUstNast.getQuotedFormatted() + " " +
            		"AND studPeriodBoravakIzvanMatVU.rbrElUstNast = " + 		
            			studPeriodBoravakIzvanMatVU.rbrElustNast.getQuotedFormatted();
        try {
            DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {cnt} );
            // A count of 0 means no such period exists, so the row passes without a dialog.
            if ( cnt.getIntValue() <= 0 )
            	return true;
            // The year prints as a range: akGodina 2020 gives 2020/2021. The char '.' is appended
            // to a String, so semester 2 prints as "2. semestru".
            String msg = 	"Student " + studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.JMBAG.getValue() +
            				"\n već ima evidentiran boravak u sklopu programa " + studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifProgramLL.getIntValue() +
                            "\n na instituciji " + studPeriodBoravakIzvanMatVU.studBoravakIzvanMatVU.sifOrgJedPartner.getIntValue() +
                            "\n u akademskoj godini " + studPeriodBoravakIzvanMatVU.akGodina.getIntValue() +
                            "/" + (studPeriodBoravakIzvanMatVU.akGodina.getIntValue()+1) +
                            ", " + studPeriodBoravakIzvanMatVU.rbrElustNast.getIntValue() + '.' + " semestru." +
                            "\n Želite li nastaviti?";
            // Confirming keeps the duplicate row, and declining refuses it.
            if ( MessageDialog.askConfirm(this, msg, "Želite li nastaviti?") )
            	return true;
            else
            	return false;
        } catch	(SQLException e)	{
            // Unlike in checkDatumi, a database error here is only reported, and the row is still
            // accepted because true is returned.
            setMessage(e);
            return true;
        }                    
    }
    
}
