/*
 * Lists the elective-group courses of one enrolment and keeps the master rule form up to date when
 * a row is edited. The constructor binds a wrapper to grid fields, then builds red bold renderers
 * that getCellRenderer uses for rows whose upisan is "D". Each time focus settles on a row,
 * setLastFocusedComponent counts later enrolments into count, and isActionPermittedMD uses that
 * number to block editing. After an edit, afterUpdateCheck runs azurUpGodSIzbPred, and
 * afterUpdateRow runs getStudZadPravIzb and copies its result into the master form's
 * zadovoljenoSada.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.UserPropertyManager;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.stud.UpGodSmjerIzbPravWrapper;
import isvu.db.wrapper.stud.UpGodSmjerIzbPredWrapper;

import java.awt.Color;
import java.awt.Font;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.table.TableCellRenderer;

public class UpGodSmjerIzbPredListaForm extends GridForm {

	protected UpGodSmjerIzbPredWrapper upGodSmjerIzbPred;
	/**
	 * Maps each FormField to its red bold renderer. The map is filled once, at the end of the
	 * constructor.
	 */
	private Map renderersForSpecialRow = new HashMap(20);
	private GridCellRenderer rendererForSpecialCell;
	/**
	 * Number of upisGodine rows whose sifPrethUpGod is the current sifUpGod.
	 * setLastFocusedComponent refreshes it and isActionPermittedMD reads it; it keeps its last
	 * value until the next refresh.
	 */
	public IntegerField count = new IntegerField();
	
	public UpGodSmjerIzbPredListaForm(FormFrame frame) {
		this(frame, null);
	}

	public UpGodSmjerIzbPredListaForm(FormFrame frame, String title) {
		super(frame, title);
		// The wrapper must exist before the form fields bind its columns. The renderers come last
		// because createRenderersForSpecialRow walks the formFields that were just added.
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		createRenderersForSpecialRow();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setDetachPattern("/upGodSmjerIzbPred/izvPred/pred/*|/upGodSmjerIzbPred/upGodSmjerIzbPrav|/upGodSmjerIzbPred/izvPred/elUstNast");
		// sifSmjer se uzima iz korisničkih postavki
		upGodSmjerIzbPred = new UpGodSmjerIzbPredWrapper(rwec) {
			public String getSifSmjer() {
				return UserPropertyManager.getUserProperty("upGodSmjer_sifSmjer");
			}	
		};
		setWrapper(upGodSmjerIzbPred);
		// Rows are sorted on the enrolment flag first, so enrolled and not enrolled courses form
		// two blocks, each sorted by course name.
		wrapper.setOrderBy(new WrapperField[]{upGodSmjerIzbPred.upisan, upGodSmjerIzbPred.izvPred.pred.nazPred});
		setFetchFields(new Object[]{
			upGodSmjerIzbPred, upGodSmjerIzbPred.izvPred, upGodSmjerIzbPred.izvPred.pred.nazPred});	
	}

	public void setDefaultFormFields() {
		FormField sifUpGodFF = new TextFormField("F.sifUpGod", "Šifra upisa godine", "", 4, this);
		addFormField(sifUpGodFF, upGodSmjerIzbPred.sifUpGod, false, true);

		FormField sifSmjerFF = new TextFormField("F.sifSmjer", "Element studija", "", 4, this);
		addFormField(sifSmjerFF, upGodSmjerIzbPred.sifSmjer, false, true);

		FormField sifIzbGrupaFF = new TextFormField("F.sifIzbGrupa", "Šifra grupe", "", 4, this);
		addFormField(sifIzbGrupaFF, upGodSmjerIzbPred.sifIzbGrupa, false, true);

		FormField sifNasProgSmjerFF = new TextFormField("F.sifNasProgSmjer", "Šifra nastavnog programa", "", 4, this);
		addFormField(sifNasProgSmjerFF, upGodSmjerIzbPred.sifNasProgSmjer, false, true);

		String[] values1={"D","N"};
		String[] displayValues1={"Da","Ne"};
		// The combo stores "D"/"N" and shows "Da"/"Ne"; getCellRenderer compares the stored value
		// against "D".
		FormField upisanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.upisan", 
			"Upisan", "", 2, values1, displayValues1, "S", false, this);
		addFormField(upisanFF, upGodSmjerIzbPred.upisan, true, true);
		
		
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, upGodSmjerIzbPred.sifPred, true, true);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 4, this);
		addFormField(nazPredFF, upGodSmjerIzbPred.izvPred.pred.nazPred, true, true);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba predmeta", "", 2, this);
		addFormField(rbrIzvedbaFF, upGodSmjerIzbPred.rbrIzvedba, true, true);
		rbrIzvedbaFF.setUpdateEnabled(false);
		
		FormField trajeElUstNastFF = new TextFormField("F.trajeElUstNast", 
			"Trajanje u semestrima", "", 2, this);
		addFormField(trajeElUstNastFF, upGodSmjerIzbPred.izvPred.trajeElUstNast);

		FormField opterecenjeFF = new TextFormField("F.opterecenje", 
			"Opterećenje", "", 2, this);
		addFormField(opterecenjeFF, upGodSmjerIzbPred.opterecenje);
	}

	public void setLastFocusedComponent() {	
		// The count is refreshed only while a row is shown; in other states count keeps its
		// previous value.
		if (fsa.isDataState()) {
			try {
				String statement = "SELECT COUNT(*) FROM upisGodine WHERE sifPrethUpGod = " + upGodSmjerIzbPred.sifUpGod.getFormatted();
				DbStatement.executeSelectIntoAndRelease(statement, new WrapperField[]{count});
			}catch (SQLException e){
				// If the query fails, count keeps its old value, and the base focus handling below
				// still runs.
				setMessage(e);
			}	
		}	
		super.setLastFocusedComponent();	
	}	
	
	protected boolean isActionPermittedMD(String title) {
		System.out.println("isActionPermittedMD");
		// Delete, insert and fetch are always refused on this form. Edit is refused once a later
		// enrolment exists; for example, count = 1 disables "Izmijeni (F9)". Any other title falls
		// through to the base rules.
		if (title.equals("Obriši (F3)") || title.equals("Unesi (F8)") ||
			title.equals("Dohvati (F7)")) {
			return false;
		} else if (title.equals("Izmijeni (F9)") && count.getIntValue() > 0) {
			return false;
		} else {
			return super.isActionPermittedMD(title);
		}
	}	

	public void afterUpdateRow() {
		SmallintField zadovoljenoSada = new SmallintField();
		// The procedure's argument order is group, programme, enrolment, element, with each value
		// inserted unquoted.
		String statement = "EXECUTE PROCEDURE getStudZadPravIzb (" + 
			upGodSmjerIzbPred.sifIzbGrupa.getFormatted() + ", " + 
			upGodSmjerIzbPred.sifNasProgSmjer.getFormatted() + ", " + 
			upGodSmjerIzbPred.sifUpGod.getFormatted() + ", " + 
			upGodSmjerIzbPred.sifSmjer.getFormatted() + ")";
			
		try {
			DbStatement.executeSelectIntoAndRelease(statement, new WrapperField[]{zadovoljenoSada});
			System.out.println("ZadovoljenoSada = " + zadovoljenoSada);
		}catch (SQLException e){
			setMessage(e);
		}	
		// Both casts require the master form to be an UpGodSmjerIzbPravListaForm. The value is
		// copied even when the procedure failed, and in that case it is the new, unfilled field's
		// value.
		UpGodSmjerIzbPravListaForm upGodSmjerIzbPravListaForm = (UpGodSmjerIzbPravListaForm)getMasterForm();
		UpGodSmjerIzbPravWrapper upGodSmjerIzbPravWrapper = (UpGodSmjerIzbPravWrapper)getMasterForm().getWrapper();
		upGodSmjerIzbPravWrapper.zadovoljenoSada.setValue(zadovoljenoSada.getValue());
		upGodSmjerIzbPravListaForm.repaintForm();
	}
	
	public void promijeni() {
		WrapperField zadovoljenoSada = new SmallintField();
		zadovoljenoSada.setValue(0);
		List redak = getDbCursor().getRow(3);
		redak.set(4, zadovoljenoSada.getValue());
		repaintGrid();
	}
	
	public boolean afterUpdateCheck() {
		try {
			// This check uses quoted values. A SQL failure makes the check return false after
			// showing the message.
			String statement = "EXECUTE PROCEDURE azurUpGodSIzbPred (" + 
				upGodSmjerIzbPred.sifUpGod.getQuotedFormatted() + ", " + 
				upGodSmjerIzbPred.sifSmjer.getQuotedFormatted() + ", " + 
				
				upGodSmjerIzbPred.sifIzbGrupa.getQuotedFormatted() + ")";
			DbStatement.executeUpdateAndRelease(statement);
		}catch (SQLException e){
			setMessage(e);
			return false;
		}
		return true;
	}	
	
	
	private void createRenderersForSpecialRow() {
		// One renderer per field, keyed by the field itself, so getCellRenderer can look it up by
		// the same FormField.
		for (int i = 0; i < formFields.size(); i++) {
			FormField ff = (FormField)formFields.get(i);
			GridCellRenderer gcr = new GridCellRenderer(ff);
			gcr.setForegroundUnselected(Color.red);
			gcr.setForegroundSelected(Color.red.darker());
			gcr.setNewFont(gcr.getFont().deriveFont(Font.BOLD));
			renderersForSpecialRow.put(ff, gcr);			
		}
	}
	
	
	protected TableCellRenderer getCellRenderer(int row, FormField ff) {
		// Only a stored "D" switches to red bold; "N" or any other value uses the base renderer.
		if (getString(upGodSmjerIzbPred.upisan, row).equals("D")) {
			return (GridCellRenderer) renderersForSpecialRow.get(ff);
		}
		return super.getCellRenderer(row, ff);
	}
	
}
