/*
 * Shows a grid of people at one institution for one function, built on a temporary table that is
 * rebuilt every time the main cursor opens. openMainCursor drops and recreates the table, then
 * fills it with one INSERT ... SELECT whose filter values come from the master form
 * "cPOsobaUstFunkcijaGlavaTemp" in the same frame, and only then lets the superclass read it. Rows
 * whose datumOd falls before datumNeDirajPrije are drawn with blue renderers and their imaDozvolu
 * box cannot take focus while editing. The constructor must build the form fields before
 * createRenderersForSpecialRow, because the renderers are made from formFields.
 */
package isvu.app.standalone.gui.form.admin;

import hr.fer.zpm.app.standalone.gui.control.CheckBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.CheckBoxCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridCellRenderer;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.admin.CPOsobaUstFunkcijaTempWrapper;

import java.awt.Color;
import java.sql.SQLException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.table.TableCellRenderer;

public class CPOsobaUstFunkcijaTempListaForm extends GridForm {
  // wrapper polja
  protected CPOsobaUstFunkcijaTempWrapper cPOsobaUstFunkcija;

  /**
   * One prebuilt blue renderer per form field, keyed by the FormField, handed out by
   * getCellRenderer for rows dated before datumNeDirajPrije.
   */
  private Map renderersForSpecialRow  = new HashMap(100);

  /**
   * Set once in the constructor to the construction moment plus one day; it is the datumOd given
   * to rows that have none in beforeUpdateRowCheck and afterDeleteRow.
   */
  Calendar cal;
  /**
   * Cut-off moment, by default the construction time: rows whose datumOd is earlier are coloured
   * and locked against editing imaDozvolu.
   */
  Calendar datumNeDirajPrije;

  public CPOsobaUstFunkcijaTempListaForm(FormFrame frame) {
      this(frame, null);
  }

  public CPOsobaUstFunkcijaTempListaForm(FormFrame frame, String title) {
      super(frame, title);

      setDefaultWrapper();
      setDefaultFormFields();
      addToForm();

      checkAreaTreeInit();


      // The head relation is attached in setDefaultWrapper only so its fields can be joined in;
      // its check-area node is switched off here.
      disableCheckAreaNode("/cPOsobaUstFunkcijaTemp/cPOsobaUstFunkcijaGlavaTemp");

      cal = Calendar.getInstance();
      cal.add(Calendar.DAY_OF_YEAR, 1);

      datumNeDirajPrije = Calendar.getInstance();

      // Must run after addToForm so that formFields already holds every field.
      createRenderersForSpecialRow();

  }

  public void setDefaultWrapper() {
      RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();

      // Attaches the org unit, the person and the head relation so that the fields under
      // cPOsobaUstFunkcija.osoba can be used in setDefaultFormFields.
      rwec.setAttachPattern("/cPOsobaUstFunkcijaTemp/orgJed|/cPOsobaUstFunkcijaTemp/osoba|/cPOsobaUstFunkcijaTemp/cPOsobaUstFunkcijaGlavaTemp");

      setWrapper(
              cPOsobaUstFunkcija = new CPOsobaUstFunkcijaTempWrapper(rwec));

      cPOsobaUstFunkcija.setDefaultOrderBy();

       // Fetching osoba as well fills the name, surname and login columns for each row.
       setFetchFields(new Object[] { cPOsobaUstFunkcija, cPOsobaUstFunkcija.osoba, });
  }

  public void setDefaultFormFields() {
      FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "",4, this);
      addFormField(oznOsobaFF, cPOsobaUstFunkcija.oznOsoba);

      FormField imeOsobaFF = new TextFormField("F.imeOsoba", "Ime", "",14, this);
      addFormField(imeOsobaFF, cPOsobaUstFunkcija.osoba.imeOsoba);

      FormField prezOsobaFF = new TextFormField("F.prezOsoba", "Prezime", "",14, this);
      addFormField(prezOsobaFF, cPOsobaUstFunkcija.osoba.prezOsoba);

      FormField loginOsobaFF = new TextFormField("loginOsoba", "Korisničko ime", "",10, this);
      addFormField(loginOsobaFF, cPOsobaUstFunkcija.osoba.login_name);

      FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustanova", "",4, this);
      addFormField(sifOrgJedFF, cPOsobaUstFunkcija.sifOrgJed);

      FormField sifFunkcijaUISVUFF = new TextFormField("F.sifFunkcijaUISVU", "Funkcija u ISVU", "",4, this);
      addFormField(sifFunkcijaUISVUFF, cPOsobaUstFunkcija.sifFunkcijaUISVU);

      FormField datumOdFF = new TextFormField("F.datumOd", "Datum od", "",7, this);
      addFormField(datumOdFF, cPOsobaUstFunkcija.datumOd);
      // The dates cannot be typed in; the form itself sets or clears datumOd in its update and
      // delete hooks.
      datumOdFF.setUpdateEnabled(false);

      FormField datumDoFF = new TextFormField("F.datumDo", "Datum do", "",7, this);
      addFormField(datumDoFF, cPOsobaUstFunkcija.datumDo);
      datumDoFF.setUpdateEnabled(false);

      FormField imaDozvoluFF = new CheckBoxFormField("F.imaDozvolu", "Ima dozvolu?", "", 3, new String[] { "D", "N" }, "D", this);
      addFormField(imaDozvoluFF, cPOsobaUstFunkcija.imaDozvolu);

  }

  //zabrana unosenja novog korisnika
  protected boolean isActionPermittedMD(String action) {
      // Only the action with this exact label is refused; every other action keeps the superclass
      // rule.
      if (action.equals("Unesi (F8)")){
        return false;
      }
      return super.isActionPermittedMD(action);
  }



  public Calendar getDatumNeDirajPrije()
  {
	return datumNeDirajPrije;
  }

  public void setDatumNeDirajPrije(Calendar datumNeDirajPrije)
  {
	this.datumNeDirajPrije = datumNeDirajPrije;
  }

  private void makeTempTable()throws SQLException {
      // The DROP fails when the table does not exist yet, as on the first open, so its
      // SQLException is ignored and the CREATE still runs.
      try {
          DbStatement.executeUpdateAndRelease(
                  "DROP TABLE "+cPOsobaUstFunkcija.getTableSelectName()); 
      } catch (SQLException s) {}
      // The column order here must match the six columns of the SELECT in fillTempTable, since the
      // INSERT fills them by position.
      String createStatement=
		  "CREATE TEMP TABLE "+
                  cPOsobaUstFunkcija.getTableSelectName()+
		  " ("+
		  "   oznOsoba            NCHAR(5) ,"+
		  " sifOrgJed           INTEGER  ,"+
		  " sifFunkcijaUISVU    SMALLINT  ,"+
		  " datumOd             DATE  ,"+
		  " datumDo             DATE  ,"+
                  " imaDozvolu          CHAR(1)"+
		  ") WITH NO LOG";
      DbStatement.executeUpdateAndRelease(createStatement);

  }

  private void fillTempTable()throws SQLException {
    //neke vrijednosti za funkciju mogu doci samo od strane mastera i to
    //iz njegovog wrappera

    FreeForm cpOsobaGlava = (FreeForm)frame.getForm("cPOsobaUstFunkcijaGlavaTemp");
    CharField oznOsobaFld     = new CharField();
    IntegerField sifFunkcijaUISVUFld= new IntegerField();
    DateField    datumOdFld  = new DateField();

    String insertIntoTempTable="";
    // The OUTER join keeps osobaUst rows with no matching CPOsobaUstFunkcija row; for those the
    // dates come back null and the CASE gives 'N', while a matched function row with no datumDo
    // gives 'D'.
    String insertIntoTempStatement =
    		"INSERT INTO "+
                cPOsobaUstFunkcija.getTableSelectName()+
    		" SELECT osobaUst.oznOsoba, osobaUst.sifUstanova, cPFunkcijaUISVU.sifFunkcijaUISVU, CPOsobaUstFunkcija.datumOd, CPOsobaUstFunkcija.datumDo"+
    		" , CASE WHEN CPOsobaUstFunkcija.sifFunkcijaUISVU IS NOT NULL AND CPOsobaUstFunkcija.datumDo IS NULL THEN 'D' ELSE 'N' END "+

    		"FROM osobaUst, cPFunkcijaUISVU, OUTER (CPOsobaUstFunkcija)  " +
    		"WHERE osobaUst.oznOsoba = CPOsobaUstFunkcija.oznOsoba AND" +
    		" CPOsobaUstFunkcija.sifOrgJed = osobaUst.sifUstanova AND"+
    		" CPOsobaUstFunkcija.sifFunkcijaUISVU = "+cpOsobaGlava.getFormField("F.sifFunkcijaUISVU").getWrapperField().getQuotedFormatted()+" AND"+
    		" cPFunkcijaUISVU.sifFunkcijaUISVU = "+cpOsobaGlava.getFormField("F.sifFunkcijaUISVU").getWrapperField().getQuotedFormatted()+" AND"+
                " osobaUst.sifUstanova = "+cpOsobaGlava.getFormField("F.sifOrgJed").getWrapperField().getQuotedFormatted()
    ;

    DbStatement.executeUpdateAndRelease(insertIntoTempStatement);
  }

  //override
  protected void openMainCursor(Object[]intoObjects)throws SQLException{
    // Order matters: the table has to exist and be filled before the superclass opens its cursor
    // on it.
    makeTempTable();
    fillTempTable();
    super.openMainCursor(intoObjects);
  }

  protected boolean beforeUpdateRowCheck() {
      // A row with no datumOd gets the date of tomorrow (cal), which is not before the cut-off, so
      // its imaDozvolu stays editable.
      if (getFormField("F.datumOd").getWrapperField().isNull())
      {
    	getFormField("F.datumOd").getWrapperField().setValue(cal.getTime());
		setFocusEnabled(getFormField("F.imaDozvolu"), true);

		wrapperToForm();
      }
      else
	  {
		  // Example: with the cut-off at construction time, a row whose datumOd is yesterday is
		  // locked, while one dated tomorrow can still be edited.
		  if (getFormField("F.datumOd").getWrapperField().getDate().before(getDatumNeDirajPrije().getTime()))
	 	  {
			setFocusEnabled(getFormField("F.imaDozvolu"), false);
	  	  }
		  else
		  {
			setFocusEnabled(getFormField("F.imaDozvolu"), true);
		  }
	  }

      return super.beforeUpdateRowCheck();
  }

  protected void afterUpdateRow() {
      // Clearing a permission also clears its start date, so getCellRenderer then shows the row
      // with the default renderer.
      if (getFormField("F.imaDozvolu").getWrapperField().getFormatted().equals("N"))
      {
		  setNullValue(getFormField("F.datumOd"));
		  wrapperToForm();
      }
  }

  protected void afterDeleteRow() {
      // After a delete the row is not removed from the view: with 'N' its datumOd is cleared,
      // otherwise it gets tomorrow's date from cal.
      if (getFormField("F.imaDozvolu").getWrapperField().getFormatted().equals("N"))
      {
		setNullValue(getFormField("F.datumOd"));
		wrapperToForm();
      }
	  else
	  {
		setValue(getFormField("F.datumOd"), cal.getTime());
		wrapperToForm();
	  }
    super.afterDeleteRow();
  }

  private void createRenderersForSpecialRow(){
    for(int i=0; i<formFields.size(); i++) {
      Object o;
      FormField ff=(FormField)formFields.get(i);

      // Check box fields need a check box renderer; all other fields get a plain grid renderer.
      if(ff.getValueComponent() instanceof JCheckBox){
              o=new CheckBoxCellRenderer(ff);
      }  else{
              o=new GridCellRenderer(ff);
      }

      //postavljam boju teksta
      ((GridCellRenderer)o).setForegroundUnselected(Color.blue);
      ((GridCellRenderer)o).setForegroundSelected(Color.blue.darker());
      renderersForSpecialRow.put(ff,o);
    }
  }

  protected TableCellRenderer getCellRenderer(int row, FormField ff) {

      // Rows without datumOd cannot be compared to the cut-off, so they keep the default look.
      if (isValueNull(cPOsobaUstFunkcija.datumOd, row))
      {
          return super.getCellRenderer(row, ff);
      }

      if (getDate(cPOsobaUstFunkcija.datumOd, row).before(datumNeDirajPrije.getTime()))
      {
          return ((GridCellRenderer)renderersForSpecialRow.get(ff));
      }

      return super.getCellRenderer(row, ff);
  }

}
