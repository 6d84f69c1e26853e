/*
 * Builds a grid of verzijaSadrzajVrDokumStavka rows that belong to the header shown in the frame's
 * "verzijaSadrzajVrDokumStavkaGlava" form. Each row binds its own columns plus the nazStavka of
 * its related parent verzijaSadrzajVrDokumStavka, which is fetched along with the row. Before an
 * inserted row is accepted, and before a grid update, the header form's wrapper is locked. Updates
 * also count the header row in the database and are cancelled when it is no longer there.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.VerzijaSadrzajVrDokumStavkaWrapper;

import java.sql.SQLException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VerzijaSadrzajVrDokumStavkaListaForm extends GridForm {
	protected VerzijaSadrzajVrDokumStavkaWrapper verzijaSadrzajVrDokumStavka;

	public VerzijaSadrzajVrDokumStavkaListaForm(FormFrame frame) {
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
		// Called last, after addToForm has registered the fields; it disables the check node for
		// the header path in this grid.
		disableCheckAreaNode("/verzijaSadrzajVrDokumStavka/verzijaSadrzajVrDokumStavkaGlava");
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/verzijaSadrzajVrDokumStavka/verzijaSadrzajVrDokumStavka/verzijaSadrzajVrDokumStavka/verzijaSadrzajVrDokumStavka/verzijaSadrzajVrDokumStavkaGlava");
		
		setWrapper(verzijaSadrzajVrDokumStavka = new VerzijaSadrzajVrDokumStavkaWrapper(rwec));
		// The fetch list is the row wrapper plus its nested verzijaSadrzajVrDokumStavka, which
		// supplies the parent nazStavka bound to F.nazStavkaRoditelj.
		setFetchFields(new Object[] { verzijaSadrzajVrDokumStavka, verzijaSadrzajVrDokumStavka.verzijaSadrzajVrDokumStavka });
		verzijaSadrzajVrDokumStavka.setDefaultOrderBy();
	}

	public void setDefaultFormFields() {
		FormField sifStavkaFF = new TextFormField("F.sifStavka", "\u0160ifra stavke", "", 2, this);
		addFormField(sifStavkaFF, verzijaSadrzajVrDokumStavka.sifStavka);

		FormField nazStavkaFF = new TextFormField(
				"F.nazStavka",
				"Naziv stavke", "", 10,
				this);
		addFormField(nazStavkaFF, verzijaSadrzajVrDokumStavka.nazStavka);

		FormField idVerzijaSadrzajFF = new TextFormField(
				"F.idVerzijaSadrzaj",
				"ID verzija sadr\u017eaj",
				"", 2, this);
		// idVerzijaSadrzaj and sifVrDokum are added with the extra flags false and true, unlike
		// the other text fields in this grid.
		addFormField(idVerzijaSadrzajFF, verzijaSadrzajVrDokumStavka.idVerzijaSadrzaj, false, true);

		FormField sifVrDokumFF = new TextFormField("F.sifVrDokum", "\u0160ifra vrste dokumenta", "", 2, this);
		addFormField(sifVrDokumFF, verzijaSadrzajVrDokumStavka.sifVrDokum, false, true);
		

		// One D/N mapping and one icon pair serve both combos; only the initial value differs: "D"
		// for F.obavezna and "N" for F.slatiUISeVO.
		String[] values = new String[] {"D", "N"};
		String[] displayValues = new String[] {"Da", "Ne"};

		ImageIcon yesIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-accept.png");
		ImageIcon noIcon = GUIApplicationContext
				.getSystemIcon("tango/status/dialog-error-round.png");

		FormField obveznaFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.obavezna", "Obavezna stavka", "", 1, values,
						displayValues, new Icon[] { yesIcon, noIcon }, "D",
						false, false, this);

		addFormField(obveznaFF, verzijaSadrzajVrDokumStavka.obavezna, true);

		FormField kardinalnostFF = new TextFormField("F.kardinalnost", "Kardinalnost", "", 2, this);
		addFormField(kardinalnostFF, verzijaSadrzajVrDokumStavka.kardinalnost);

		FormField slatiUISeVOFF = ComboBoxFormFieldFactory
				.createComboBoxFormField("F.slatiUISeVO", "Slati u ISeVO", "", 1, values,
						displayValues, new Icon[] { yesIcon, noIcon }, "N",
						false, false, this);

		addFormField(slatiUISeVOFF, verzijaSadrzajVrDokumStavka.slatiUISeVO, true);

		FormField sifStavkaRoditeljFF = new TextFormField("F.sifStavkaRoditelj", "\u0160ifra stavke roditelj", "", 2, this);
		addFormField(sifStavkaRoditeljFF, verzijaSadrzajVrDokumStavka.sifStavkaRoditelj);

		FormField nazStavkaRoditeljFF = new TextFormField(
				"F.nazStavkaRoditelj",
				"Naziv stavke roditelj", "", 10, this);
		// Bound to the nested parent wrapper's nazStavka, not to this row's own nazStavka, so the
		// grid shows the name that belongs to sifStavkaRoditelj.
		addFormField(nazStavkaRoditeljFF, verzijaSadrzajVrDokumStavka.verzijaSadrzajVrDokumStavka.nazStavka);

		FormField nazVezaFF = new TextFormField("F.nazVeza", "Naziv veze", "", 10, this);
		addFormField(nazVezaFF, verzijaSadrzajVrDokumStavka.nazVeza);	
	}

	/**
	 * Locks the header form's wrapper before an inserted item row is accepted. If the lock throws
	 * a SQLException, the error is shown and false is returned.
	 */
	@Override
	protected boolean afterInsertRowCheck() {
		FreeForm form = ((FreeForm) frame
				.getForm("verzijaSadrzajVrDokumStavkaGlava"));
		RowWrapper verzijaSadrzajVrDokumStavkaGlava = form
				.getWrapper();
		try {
			verzijaSadrzajVrDokumStavkaGlava.lock();
		} catch (SQLException e) {
			setMessage(e);
			return false;
		}
		return true;
	}
	
	/**
	 * Before an item update, the header row is locked. If that header is shown, the database is
	 * then checked that the header row still exists.
	 */
	protected boolean beforeUpdateGrid() {

		FreeForm form = (FreeForm) frame.getForm("verzijaSadrzajVrDokumStavkaGlava");
		RowWrapper verzijaSadrzajVrDokumStavkaGlava = form.getWrapper();
		
		try {

			verzijaSadrzajVrDokumStavkaGlava.lock();
			
		} catch (SQLException e) {

			// The update is cancelled before the error is shown; each of the three failure paths
			// in this method does the same and returns false.
			cancelUpdate(false);
			setMessage(e);
			return false;
		}
		// The existence query runs only when the header form's cursor holds at least one row. With
		// an empty cursor, the successful lock alone makes the method return true.
		if (form.getDbCursor().getRowCount()>0) {

			// The key values come from the header form's fields, quoted and formatted by their
			// wrapper fields, and are matched on both idVerzijaSadrzaj and sifVrDokum.
			String upit = "SELECT COUNT(*) FROM " +
				"verzijaSadrzajVrDokumStavkaGlava "
			+ " WHERE " +
				"idVerzijaSadrzaj = " + form.getFormField("F.idVerzijaSadrzaj").getWrapperField().getQuotedFormatted()  
			+ "   AND " +
				"sifVrDokum = " + form.getFormField("F.sifVrDokum").getWrapperField().getQuotedFormatted() 
			;

			IntegerField count = new IntegerField();

			try {
		
				// The single COUNT(*) column is read into count, and the statement is released by
				// the same call.
				DbStatement.executeSelectIntoAndRelease(upit, new WrapperField[] {count});
				// A count of zero means the header row is gone; the update is cancelled and the
				// row is reported as deleted meanwhile.
				if (count.getIntValue()==0) {
		
					cancelUpdate(false);
					setMessage("Prikazani zapis je u me\u0111uvremenu obrisan", Message.ALERT);
		
					return false;
				}
			} catch (SQLException e) {
		
				cancelUpdate(false);
				setMessage(e);
		
				return false;
			}
		}
		return true;
	}
}
