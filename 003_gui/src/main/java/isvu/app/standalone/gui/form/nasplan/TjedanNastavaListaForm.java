/*
 * Detail grid of TjedanNastavaWrapper rows under the header FreeForm returned by getMasterForm,
 * fetching the orgJed and tjedanNastavaGlava nodes with each row. A new row gets the next
 * rbrTjedan for its key. Updating or deleting a row is refused while the header's F.oznZakljucan
 * is "D". After an update commits or is cancelled, the header is cleared if the grid has returned
 * to NO_DATA. Multi-row deletion sorts the selected indices in descending order before the
 * superclass deletes them.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FSA;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.GridFSA;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.TjedanNastavaWrapper;

import java.sql.SQLException;

public class TjedanNastavaListaForm extends GridForm {

  protected TjedanNastavaWrapper tjedanNastava;

  public TjedanNastavaListaForm(FormFrame frame) {
    super(frame);
    setDefaultWrapper();
    setDefaultFormFields();
    checkAreaTreeInit();
    addToForm();
    // The tjedanNastavaGlava node is disabled for checks after the check tree is built, and
    // nothing here enables it again.
    disableCheckAreaNode("/tjedanNastava/tjedanNastavaGlava");
  }

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/tjedanNastava|/tjedanNastava/orgJed|/tjedanNastava/tjedanNastavaGlava");
		setWrapper(tjedanNastava = new TjedanNastavaWrapper(rwec));
		tjedanNastava.setDefaultOrderBy();
		// Each fetched row fills the main wrapper plus its orgJed and tjedanNastavaGlava nodes.
		setFetchFields(new Object[]{tjedanNastava, tjedanNastava.orgJed, tjedanNastava.tjedanNastavaGlava});
	}

  public void setDefaultFormFields() {
    // sifra visokog ucilista
    FormField sifVUFF = new TextFormField("F.sifVU",
        	"Šifra visokog učilišta", "", 5, this);
  	addFormField(sifVUFF, tjedanNastava.sifVU);
    // akademska godina
    FormField akGodinaFF = new TextFormField("F.akGodina",
      "Akademska godina", "", 5, this);
    addFormField(akGodinaFF, tjedanNastava.akGodina);
    // oznaka elementa ustroja nastave
    FormField oznElUstNastFF = new TextFormField("F.oznElUstNast",
        "Oznaka elementa ustroja nastave", "", 30, this);
    addFormField(oznElUstNastFF, tjedanNastava.oznElUstNast, true);
    // redni broj elementa ustroja nastave
    FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast",
      "Redni broj elementa ustroja nastave", "", 30, this);
    addFormField(rbrElUstNastFF, tjedanNastava.rbrElUstNast);
    // redni broj tjedna
    FormField rbrTjedanFF = new TextFormField("F.rbrTjedan",
      "Redni broj tjedna", "", 17, this);
    addFormField(rbrTjedanFF, tjedanNastava.rbrTjedan, true, true);
    // datum od
    FormField datumOdFF = new TextFormField("F.datumOd",
      "Datum od", "", 12, this);
    addFormField(datumOdFF, tjedanNastava.datumOd);
    // datum do
    FormField datumDoFF = new TextFormField("F.datumDo",
      "Datum do", "", 12, this);
    addFormField(datumDoFF, tjedanNastava.datumDo);
  }

  @Override
  protected void beforeInsertRow() {
    // generirati novi redni broj tjedna
    // (maks. redni broj tj. + 1)
    String sSql = " FROM _tjedannastava WHERE " +
      " sifVU=" + tjedanNastava.sifVU.getFormatted() +
      " AND akGodina=" + tjedanNastava.akGodina.getFormatted() +
      " AND oznElUstNast=" + tjedanNastava.oznElUstNast.getQuotedFormatted() +
      " AND rbrElUstNast=" + tjedanNastava.rbrElUstNast.getFormatted();
System.out.print(sSql);
    IntegerField topValue = new IntegerField();
	  try {
      DbStatement.executeSelectIntoAndRelease("SELECT COUNT(rbrtjedan)" + sSql,
        new WrapperField[] {topValue});
      // With no rows the week number starts at 1; otherwise it is MAX + 1, e.g. existing 1, 2 and
      // 5 give 6. A database error leaves F.rbrTjedan as it was.
      if (topValue.getIntValue() == 0) {
    		setValue(getFormField("F.rbrTjedan"), 1);
      } else {
        DbStatement.executeSelectIntoAndRelease("SELECT MAX(rbrtjedan)" + sSql,
          new WrapperField[] {topValue});
        setValue(getFormField("F.rbrTjedan"), topValue.getIntValue() + 1);
      }
      wrapperToForm();
    } catch (SQLException e) {
    }
  }

  /**
   * Fetches only row 1 at first; if that fails, the counter is reset and the error shown,
   * otherwise the grid is filled, set to DATA and row 0 selected.
   */
  public void refreshForm() throws SQLException {
    // otvoriti kursor i pozicionirati se na prvi zapis
    openMainCursor(inputWrapperFields);
  	try {
      dbcursor.fetchAbsolute(1, cursorWrapperFieldsList);
    } catch (SQLException e) {
      counter.reset();
      setMessage(e);
      refresh();
      return;
    }
    cursorFieldsToInputFields();
    wrapperFieldToCellEditor();
    fireTableDataChanged();
    gridFsa.setState(GridFSA.DATA);
    selectRow(0);
  }

  // na kraju azuriranja ocisti glavu
  @Override
  protected void afterUpdatePostCommitPostEvent() {
    // Runs after a committed update, so a grid left with no data also clears the header.
    deleteGlava();
  }

  // nakon odustajanja od azuriranja ocisti glavu
  @Override
  public void cancelUpdate(boolean byUser) {
    super.cancelUpdate(byUser);
    deleteGlava();
  }

  protected void deleteGlava() {
    // The header is only cleared once this grid is back in NO_DATA, so the next header can be
    // entered fresh.
    if (fsa.getState() == FSA.NO_DATA) {
      // The master is cast to FreeForm; it is reset to NO_DATA and its fields, message and parent
      // link are cleared.
      FreeForm form = (FreeForm)this.getMasterForm();
      form.getFsa().setState(FSA.NO_DATA);
      form.clearForm();
      form.clearMessage();
      form.refresh();
	  	form.clearFromParent(null);
    }
  }

    // 	ako je oznZakljucan postavljen na D, ne dozvoli brisanje retka
    @Override
    protected boolean beforeDeleteRowCheck() {
      // ustanoviti masterForm (master-detail preko liste)
      FreeForm form = (FreeForm)this.getMasterForm();
      // The header's flag is read through its form field's wrapper value; "D" refuses the delete
      // with an alert.
      if (form.
        getFormField("F.oznZakljucan").getWrapperField().getValue().equals("D")) {
        setMessage("Tjedni nastave su zaključani za ustrojstvenu jedinicu,"+
						"\npa brisanje tjedana nastave za ustrojstvenu jedinicu"+
						"\n                nije dozvoljeno!", Message.ALERT);
      	return false;
      }
      return true;
    }


    // Brisanje multirow-a
    //--------------------

    @Override
    public boolean deleteRows(int[] selected) {
      // Sorts the caller's array in place into descending order, e.g. {2, 7, 4} becomes {7, 4, 2},
      // and returns whatever the superclass deletion returns.
      boolean pov = true;
      int i = -1;
      int j = -1;
      int tmp = -1;
      // sortirati niz selected odozdo prema gore
      for (j = 0; j < selected.length - 1; j++) {
        for (i = j + 1; i < selected.length; i++) {
          if (selected[j] < selected[i]) {
            tmp = selected[i];
            selected[i] = selected[j];
            selected[j] = tmp;
          }
        }
      }
      pov = super.deleteRows(selected);
      return pov;
    }


    // 	ako je oznZakljucan postavljen na D, ne dozvoli azuriranje retka
    @Override
    protected boolean beforeUpdateCheck() {
      // ustanoviti masterForm (master-detail preko liste)
      FreeForm form = (FreeForm)this.getMasterForm();
      // Same flag test as for deletion: "D" on the header refuses the update of any row.
      if (form.
        getFormField("F.oznZakljucan").getWrapperField().getValue().equals("D")) {
        setMessage("Tjedni nastave su zaključani za ustrojstvenu jedinicu,"+
						"\npa izmjene tjedana nastave za ustrojstvenu jedinicu"+
						"\n                nisu dozvoljene!", Message.ALERT);
      	return false;
      }
      return true;
    }


}
