/*
 * Exposes a row of ZnanstvenoPodrucjeTable as typed public fields. When the expand constraint
 * allows, it attaches two parent wrappers: the area type through one foreign key, and a parent
 * area through a self-referencing key. The parent area is built as
 * ZnanstvenoPodrucjeTerminalWrapper, which expands no further parent area, so the self-reference
 * is followed one level only. After setup, nazZnanstvenoPodrucje is placed in the language field
 * list and given a display name.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.table.basic.ZnanstvenoPodrucjeTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class ZnanstvenoPodrucjeWrapper extends RowWrapperML
{
public IntegerField sifZnanstvenoPodrucje;
public CharField oznZnanstvenoPodrucje;
public IntegerField sifVrZnanstvenoPodrucje;
public IntegerField sifNadZnanstvenoPodrucje;
public DateField vrijediOd;
public DateField vrijediDo;
public CharField nazZnanstvenoPodrucje;
public VrZnanstvenoPodrucjeWrapper vrZnanstvenoPodrucje;
/**
 * Parent area row reached through fkZnanstvenoPodrucjeZnanstvenoPodrucje; null when expansion
 * under the name znanstvenoPodrucje is refused.
 */
public ZnanstvenoPodrucjeTerminalWrapper znanstvenoPodrucje;

public ZnanstvenoPodrucjeWrapper(String wrapperName,RowWrapper childWrapper,DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint)
 {super(wrapperName);
  setDatabaseToolkitAndConnection(dbToolkit,connection);
  setChildWrapper(childWrapper);
  setTable(new ZnanstvenoPodrucjeTable());
  if (continueExpand("vrZnanstvenoPodrucje",expandConstraint)) {vrZnanstvenoPodrucje=new VrZnanstvenoPodrucjeWrapper("vrZnanstvenoPodrucje",this,dbToolkit,connection,expandConstraint); addParentWrapper(vrZnanstvenoPodrucje,"fkZnanstvenoPodrucjeVrZnanstvenoPodrucje");}
  // The terminal type is used here instead of ZnanstvenoPodrucjeWrapper, so construction does not
  // recurse into parent after parent; the terminal wrapper never builds its own
  // znanstvenoPodrucje.
  if (continueExpand("znanstvenoPodrucje",expandConstraint)) {znanstvenoPodrucje=new ZnanstvenoPodrucjeTerminalWrapper("znanstvenoPodrucje",this,dbToolkit,connection,expandConstraint); addParentWrapper(znanstvenoPodrucje,"fkZnanstvenoPodrucjeZnanstvenoPodrucje");}
  setQBEManager(new QBEManager(this));
  setReferences();
  setDefaultOrderBy();
  // nazZnanstvenoPodrucje is never assigned in this class, so it must already be set by the calls
  // above. Otherwise the array holds null and the setLongName call below fails.
  defaultLanguageFields=new WrapperField[] {nazZnanstvenoPodrucje,};
  nazZnanstvenoPodrucje.setLongName("Naziv");
 }

public ZnanstvenoPodrucjeWrapper(String wrapperName) {this(wrapperName,null,null,null,null);}
public ZnanstvenoPodrucjeWrapper(RowWrapperExpandConstraint expandConstraint) {this("znanstvenoPodrucje",null,null,null,expandConstraint);}
public ZnanstvenoPodrucjeWrapper() {this("znanstvenoPodrucje",null,null,null,null);}
public ZnanstvenoPodrucjeWrapper(DatabaseToolkit dbToolkit,Connection connection) {this("znanstvenoPodrucje",null,dbToolkit,connection,null);}
public ZnanstvenoPodrucjeWrapper(DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint) {this("znanstvenoPodrucje",null,dbToolkit,connection,expandConstraint);}
public void useOuterLangJoin() {getTable().setSelectName("yZnanstvenoPodrucje");}
public void useNaturalLangJoin() {getTable().setSelectName("vZnanstvenoPodrucje");}

} // end of class definition
