/*
 * Exposes a row of ZupanijaTable as three typed public fields without expanding any parent
 * wrapper. It then puts nazZupanija in the language field list and gives it a display label. The
 * select name can be switched between two views with the language-join methods.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.ZupanijaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class ZupanijaWrapper extends RowWrapperML
{
public SmallintField sifZupanija;
public CharField predbroj;
public CharField nazZupanija;

/**
 * The expand constraint is handed in like in the other wrappers, but this wrapper builds no parent
 * wrappers, so it has nothing to limit here.
 */
public ZupanijaWrapper(String wrapperName,RowWrapper childWrapper,DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint)
 {super(wrapperName);
  setDatabaseToolkitAndConnection(dbToolkit,connection);
  setChildWrapper(childWrapper);
  setTable(new ZupanijaTable());
  setQBEManager(new QBEManager(this));
  setReferences();
  setDefaultOrderBy();
  // Runs after setReferences and setDefaultOrderBy. nazZupanija is not assigned in this class, so
  // it must be set by then for the array and setLongName to see a real field.
  defaultLanguageFields=new WrapperField[] {nazZupanija,};
  nazZupanija.setLongName("Naziv županije");
 }

/**
 * Apart from this one, each short constructor uses the name zupanija; omitted toolkit, connection,
 * child and constraint are passed as null.
 */
public ZupanijaWrapper(String wrapperName) {this(wrapperName,null,null,null,null);}
public ZupanijaWrapper(RowWrapperExpandConstraint expandConstraint) {this("zupanija",null,null,null,expandConstraint);}
public ZupanijaWrapper() {this("zupanija",null,null,null,null);}
public ZupanijaWrapper(DatabaseToolkit dbToolkit,Connection connection) {this("zupanija",null,dbToolkit,connection,null);}
public ZupanijaWrapper(DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint) {this("zupanija",null,dbToolkit,connection,expandConstraint);}
public void useOuterLangJoin() {getTable().setSelectName("yZupanija");}
public void useNaturalLangJoin() {getTable().setSelectName("vZupanija");}

} // end of class definition
