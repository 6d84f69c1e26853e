/*
 * Exposes rows of IspitTable as typed fields and optionally expands four parent wrappers: a
 * StudVUWrapper, two OsobaUstWrapper instances over different foreign keys, and a RokWrapper. It
 * adds six fields computed by SQL functions over the row's own columns, plus akGodPrviUpisNaVU2,
 * which is filled in Java by fillUnboundWrapperFields. The select, insert, update and delete
 * object names depend on a static model string shared by every instance. That string has to be
 * chosen with setDbModel before a wrapper is built.
 */
package isvu.db.wrapper.ispit;

import hr.fer.zpm.db.table.DbTable;
import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.IspitTable;
import isvu.db.wrapper.DirectPermissions;
import isvu.db.wrapper.basic.OsobaUstWrapper;
import isvu.db.wrapper.basic.RokWrapper;
import isvu.db.wrapper.basic.StudVUWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class IspitWrapper extends RowWrapper implements DirectPermissions
{
public CharField JMBAG;
public IntegerField sifPred;
public DateField datumRok;
public CharField oznVrstaRok;
public IntegerField sifVU;
public CharField oznDjelPismeni;
public SmallintField sifOcjenaPismeni;
public CharField oznReklam;
public SmallintField sifOcjenaUsmeni;
public DateField datumIspit;
public CharField oznDjelUsmeni;
public CharField ispitVazi;
public SmallintField rbrIzlaz;
public DateField datumPriznat;
public CharField komentar;
public CharField kratOcjenaPZaVU;
public CharField kratOcjenaUZaVU;
public CharField ispitPredPovj;
public CharField imaOslob;
public SmallintField akGodPrviUpisNaVU;
public SmallintField akGodPrviUpisNaVU2;
public SmallintField rbrIzlazUAkGod;
public StudVUWrapper studVU;
public OsobaUstWrapper osobaUstP;
public OsobaUstWrapper osobaUstU;
public RokWrapper rok;

/**
 * One value shared by all instances; studentska is used when setDbModel is never called.
 */
protected static String dbModel="studentska";

public IspitWrapper(String wrapperName,RowWrapper childWrapper,DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint)
 {super(wrapperName);
  setDatabaseToolkitAndConnection(dbToolkit,connection);
  setChildWrapper(childWrapper);

  DbTable mojTable=new IspitTable();

  setTable(mojTable); 
  // Must come after setTable, because it renames objects on that table, and before the parent
  // wrappers and QBE manager are created.
  setTableNames();
  if (continueExpand("studVU",expandConstraint)) {studVU=new StudVUWrapper("studVU",this,dbToolkit,connection,expandConstraint); addParentWrapper(studVU,"fkIspitStudVU");}
  // Two wrappers of the same class are kept apart by their names osobaUstP and osobaUstU and by
  // separate foreign keys.
  if (continueExpand("osobaUstP",expandConstraint)) {osobaUstP=new OsobaUstWrapper("osobaUstP",this,dbToolkit,connection,expandConstraint); addParentWrapper(osobaUstP,"fkIspitDjelatPismeni");}
  if (continueExpand("osobaUstU",expandConstraint)) {osobaUstU=new OsobaUstWrapper("osobaUstU",this,dbToolkit,connection,expandConstraint); addParentWrapper(osobaUstU,"fkIspitDjelatUsmeni");}
  if (continueExpand("rok",expandConstraint)) {rok=new RokWrapper("rok",this,dbToolkit,connection,expandConstraint); addParentWrapper(rok,"fkIspitRok");}

  // Each computed field below is created with this wrapper as owner and given an SQL expression
  // that calls a database function on columns of the current row, written with the --table--
  // prefix. It is then registered with addWrapperField so it joins this wrapper's fields.
  kratOcjenaPZaVU=new CharField(this,"kratOcjenaPZaVU","","",5,1,true,false);  
  kratOcjenaPZaVU.setSqlExpressionProcedure(" vratiLokalnuOcjenu(--table--.sifOcjenaPismeni, --table--.sifVU)");
  this.addWrapperField(kratOcjenaPZaVU);
  
  kratOcjenaUZaVU=new CharField(this,"kratOcjenaUZaVU","","",5,1,true,false);  
  kratOcjenaUZaVU.setSqlExpressionProcedure(" vratiLokalnuOcjenu(--table--.sifOcjenaUsmeni, --table--.sifVU)");
  this.addWrapperField(kratOcjenaUZaVU);

  ispitPredPovj=new CharField(this,"ispitPredPovj","","",1,1,true,false);  
  ispitPredPovj.setSqlExpressionProcedure(" razlogStudIspitPov(--table--.JMBAG, --table--.sifPred, --table--.datumRok)");
  this.addWrapperField(ispitPredPovj);

  imaOslob=new CharField(this,"imaOslob","","",1,1,true,false);  
  imaOslob.setSqlExpressionProcedure(" getOslobDioIspit(--table--.sifPred, --table--.JMBAG, --table--.datumRok)");
  this.addWrapperField(imaOslob);

  akGodPrviUpisNaVU=new SmallintField(this,"akGodPrviUpisNaVU","","","###0",4,false,true);  
  akGodPrviUpisNaVU.setSqlExpressionProcedure(" getAkGodPrviUpisNaVU (--table--.JMBAG, --table--.sifVU)");
  this.addWrapperField(akGodPrviUpisNaVU);

  // vrijednost se racuna u fillUnboundWrapperFields
  akGodPrviUpisNaVU2=new SmallintField(this,"akGodPrviUpisNaVU2","","","###0",4,false,true);  
  // No SQL expression is set on this field, unlike its neighbours.
  this.addWrapperField(akGodPrviUpisNaVU2);
  
  rbrIzlazUAkGod=new SmallintField(this,"rbrIzlazUAkGod","","","##0",3,false,true);  
  rbrIzlazUAkGod.setSqlExpressionProcedure(" brIzlazAkGodina (--table--.sifVU, --table--.JMBAG, --table--.sifPred, --table--.datumRok, NULL)");
  this.addWrapperField(rbrIzlazUAkGod);  
  
  setQBEManager(new QBEManager(this));
  setReferences();
  setDefaultOrderBy();
 }

/**
 * Derives akGodPrviUpisNaVU2 as the value after akGodPrviUpisNaVU; for example, 2019 gives 2020.
 * It reads the computed field, so it depends on that field already holding the current row's
 * value.
 */
public void fillUnboundWrapperFields() throws SQLException
 {akGodPrviUpisNaVU2.setValue(akGodPrviUpisNaVU.getIntValue()+1);
 }
 
public IspitWrapper(String wrapperName) {this(wrapperName,null,null,null,null);}
public IspitWrapper(RowWrapperExpandConstraint expandConstraint) {this("ispit",null,null,null,expandConstraint);}
public IspitWrapper() {this("ispit",null,null,null,null);}
public IspitWrapper(DatabaseToolkit dbToolkit,Connection connection) {this("ispit",null,dbToolkit,connection,null);}
public IspitWrapper(DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint) {this("ispit",null,dbToolkit,connection,expandConstraint);}

/**
 * Picks object names by dbModel: zavodska, pds and studentska each set select, insert, update and
 * delete names. The three strings differ, so at most one branch runs, and any other value leaves
 * the names IspitTable set. dbModel must not be null, since equals is called on it.
 */
public void setTableNames()
 {if (IspitWrapper.dbModel.equals("zavodska"))
   {table.setSelectName("ispitAllZaZav"); table.setInsertName("uIspitZaZav"); table.setUpdateName("uIspitZaZav"); table.setDeleteName("uIspitZaZav");
   }
  if (IspitWrapper.dbModel.equals("pds"))
   {table.setSelectName("ispitZaPDS");
    table.setUpdateName("uIspitZaPDS"); table.setDeleteName("uIspitZaPDS"); table.setInsertName("uIspitZaPDS");
   }
  if (IspitWrapper.dbModel.equals("studentska"))
   {table.setSelectName("ispitZaSiS"); table.setInsertName("uIspitZaSiS"); table.setUpdateName("uIspitZaSiS"); table.setDeleteName("uIspitZaSiS");
   }
 }

/**
 * Because the field is static, this changes the model for every caller in the JVM. It affects only
 * wrappers constructed afterwards, or ones whose setTableNames is called again.
 */
public static void setDbModel(String dbModel) {IspitWrapper.dbModel=dbModel;}
public static String getDbModel() {return dbModel;}

}
