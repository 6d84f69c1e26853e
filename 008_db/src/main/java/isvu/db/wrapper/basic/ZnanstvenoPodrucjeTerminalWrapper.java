/*
 * Exposes the columns of ZnanstvenoPodrucjeTerminalTable as typed public fields. When the expand
 * constraint allows, it also attaches a nested VrZnanstvenoPodrucjeWrapper through one foreign
 * key. ZnanstvenoPodrucjeWrapper uses it for its own parent-area link. It expands only the type
 * reference and never builds a further area wrapper, so nesting ends at this level. The select
 * name can be switched between two views for language joins.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.table.basic.ZnanstvenoPodrucjeTerminalTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

public class ZnanstvenoPodrucjeTerminalWrapper extends RowWrapperML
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
 * The toolkit, connection, child link and table are set before any parent wrapper is built. The
 * QBE manager, references and default ordering are set only after the parent wrapper has been
 * attached.
 */
public ZnanstvenoPodrucjeTerminalWrapper(String wrapperName,RowWrapper childWrapper,DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint)
 {super(wrapperName);
  setDatabaseToolkitAndConnection(dbToolkit,connection);
  setChildWrapper(childWrapper);
  setTable(new ZnanstvenoPodrucjeTerminalTable());
  // The nested wrapper gets this object as its child, plus the same toolkit, connection and
  // constraint, so one constraint governs every level. When continueExpand refuses,
  // vrZnanstvenoPodrucje stays null and callers must check it.
  if (continueExpand("vrZnanstvenoPodrucje",expandConstraint)) {vrZnanstvenoPodrucje=new VrZnanstvenoPodrucjeWrapper("vrZnanstvenoPodrucje",this,dbToolkit,connection,expandConstraint); addParentWrapper(vrZnanstvenoPodrucje,"fkZnanstvenoPodrucjeVrZnanstvenoPodrucje");}
  setQBEManager(new QBEManager(this));
  setReferences();
  setDefaultOrderBy();
 }

/**
 * Shorter constructors delegate to the full one, passing null for each omitted argument; all but
 * this one use the name znanstvenoPodrucjeTerminal.
 */
public ZnanstvenoPodrucjeTerminalWrapper(String wrapperName) {this(wrapperName,null,null,null,null);}
public ZnanstvenoPodrucjeTerminalWrapper(RowWrapperExpandConstraint expandConstraint) {this("znanstvenoPodrucjeTerminal",null,null,null,expandConstraint);}
public ZnanstvenoPodrucjeTerminalWrapper() {this("znanstvenoPodrucjeTerminal",null,null,null,null);}
public ZnanstvenoPodrucjeTerminalWrapper(DatabaseToolkit dbToolkit,Connection connection) {this("znanstvenoPodrucjeTerminal",null,dbToolkit,connection,null);}
public ZnanstvenoPodrucjeTerminalWrapper(DatabaseToolkit dbToolkit,Connection connection,RowWrapperExpandConstraint expandConstraint) {this("znanstvenoPodrucjeTerminal",null,dbToolkit,connection,expandConstraint);}
/**
 * Both switches set the same select names that ZnanstvenoPodrucjeWrapper uses, so the terminal and
 * full wrappers read from the same views; each call overwrites the other's choice.
 */
public void useOuterLangJoin() {getTable().setSelectName("yZnanstvenoPodrucje");}
public void useNaturalLangJoin() {getTable().setSelectName("vZnanstvenoPodrucje");}

} // end of class definition
