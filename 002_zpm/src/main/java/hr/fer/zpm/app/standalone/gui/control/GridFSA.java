/*
 * Holds a grid's current state as one of four int constants, plus one saved state. setState
 * rejects any other value with IllegalArgumentException. remember copies the current state into
 * the saved one, which getLastState returns until the next remember. NO_DATA and DATA count as
 * stable, while INSERT_STARTED and UPDATE_STARTED mark edits in progress. Both values start at
 * NO_DATA.
 */
package hr.fer.zpm.app.standalone.gui.control;

public class GridFSA {
  
  // enumeration labels
  
  public static final int NO_DATA         = 0;
  public static final int DATA            = 11;
  public static final int INSERT_STARTED  = 3;
  public static final int UPDATE_STARTED  = 4;
  
  
  private int state  = NO_DATA;
  private int last   = NO_DATA;
  
  
  public void setState( int state ) {
    switch( state ) {
      case NO_DATA:
      case DATA:
      case INSERT_STARTED:
      case UPDATE_STARTED:
        break;
      default:
        throw new IllegalArgumentException("GridFSA: ne postoji stanje");
    }
    
    this.state = state;
  }
  
  
  public int getState() {
    return state;
  }
  
  
  public void remember() {
    last = state;
  }
  
  
  public int getLastState() {
    return last;
  }
  
  
  public boolean isStableState() {
    return (isDataState() || state == NO_DATA);
  }
  
  
  public boolean isDataState() {
    return (state == DATA);
  }
  
  
  public String toString() {
    String out = "";
    
    switch (state) {
      case DATA:
        out = "DATA";
        break;
      case NO_DATA:
        out = "NO_DATA";
        break;
      case INSERT_STARTED:
        out = "INSERT_STARTED";
        break;
      case UPDATE_STARTED:
        out = "UPDATE_STARTED";
        break;
      default:
        out = "";
    }
    
    return out;
  }
}
