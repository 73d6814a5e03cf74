package com.elvora.control;

import com.elvora.control.acstates.AirConStateBase;
import com.elvora.control.acstates.AirConStateBoolean;
import com.elvora.control.acstates.AirConStateFanSpeed;
import com.elvora.control.acstates.AirConStateHorizontalSwing;
import com.elvora.control.acstates.AirConStateModes;
import com.elvora.control.acstates.AirConStateSleep;
import com.elvora.control.acstates.AirConStateSwing;
import com.elvora.control.acstates.AirConStateTemperatureCelsius;
import com.elvora.control.acstates.AirConStateTemperatureFahrenheit;
import com.elvora.control.acstates.AirConStateTemperatureLevel;
import com.elvora.control.acstates.AirConStateVerticalSwing;

import java.util.Hashtable;

/**
 * The Class AirConDefines.
 */
public class AirConDefines extends AirConStateBase {
  
  /**
   * The Class WidgetTypes.
   */
  public class WidgetTypes {
    
    /** The Constant INVALID. */
    public static final int INVALID = 0;
    
    /** The Constant BUTTON. */
    public static final int BUTTON = 1;
    
    /** The Constant STATE. */
    public static final int STATE = 2;
  }
  
  /**
   * The Class StateDataTypes.
   */
  public class StateDataTypes {
    
    /** The Constant INVALID. */
    public static final int INVALID = -1;
    
    /** The Constant NONE. */
    public static final int NONE = 0;
    
    /** The Constant MODE. */
    public static final int MODE = 1;
    
    /** The Constant TEMPERATURE_CELSIUS. */
    public static final int TEMPERATURE_CELSIUS = 2;
    
    /** The Constant TEMPERATURE_FAHRENHEIT. */
    public static final int TEMPERATURE_FAHRENHEIT = 3;
    
    /** The Constant TIME. */
    public static final int TIME = 4;
    
    /** The Constant RANGE. */
    public static final int RANGE = 5;
    
    /** The Constant BOOLEAN. */
    public static final int BOOLEAN = 6;
    
    /** The Constant SINGLE. */
    public static final int SINGLE = 7;
    
    /** The Constant TEMPERATURE_LEVEL. */
    public static final int TEMPERATURE_LEVEL = 8;
  }
  
  /**
   * The Class StateTypesValues.
   */
  public class StateTypesValues {
    
    /** The Constant None. */
    public static final int None = 0;
    
    /** The Constant Other. */
    public static final int Other = 1;
    
    /** The Constant Clean. */
    public static final int Clean = 2;
    
    /** The Constant Filter. */
    public static final int Filter = 3;
    
    /** The Constant Power. */
    public static final int Power = 4;
    
    /** The Constant Sleep. */
    public static final int Sleep = 5;
    
    /** The Constant Speed. */
    public static final int Speed = 6;
    
    /** The Constant Swing. */
    public static final int Swing = 7;
    
    /** The Constant Temperature. */
    public static final int Temperature = 8;
    
    /** The Constant Timer. */
    public static final int Timer = 9;
    
    /** The Constant Select. */
    public static final int Select = 10;
    
    /** The Constant Mode. */
    public static final int Mode = 11;
    
    /** The Constant SwingHorizontal. */
    public static final int SwingHorizontal = 13;
    
    /** The Constant SwingVertical. */
    public static final int SwingVertical = 14;
    
    /** The Constant TemperatureHeat. */
    public static final int TemperatureHeat = 15;
    
    /** The Constant Turbo. */
    public static final int Turbo = 16;
    
    /** The Constant TemperatureLevel. */
    public static final int TemperatureLevel = 17;
    
    /** The Constant Plasma. */
    public static final int Plasma = 18;
  }

  
  /**
   * The Class StateTypeNames.
   */
  public final class StateTypeNames
  {
     
     /** The Constant Other. */
     public static final String Other = "Other";
     
     /** The Constant Clean. */
     public static final String Clean = "Clean";
     
     /** The Constant Filter. */
     public static final String Filter = "Filter";
     
     /** The Constant Power. */
     public static final String Power = "Power";
     
     /** The Constant Sleep. */
     public static final String Sleep = "Sleep";
     
     /** The Constant Speed. */
     public static final String Speed = "Speed";
     
     /** The Constant Swing. */
     public static final String Swing = "Swing";
     
     /** The Constant Temperature. */
     public static final String Temperature = "Temp";
     
     /** The Constant Timer. */
     public static final String Timer = "Timer";
     
     /** The Constant Select. */
     public static final String Select = "Select";
     
     /** The Constant Mode. */
     public static final String Mode = "Mode";
     
     /** The Constant SwingDirection. */
     public static final String SwingDirection = "Swing Direction";
     
     /** The Constant SwingHorizontal. */
     public static final String SwingHorizontal = "Swing H";
     
     /** The Constant SwingVertical. */
     public static final String SwingVertical = "Swing V";
     
     /** The Constant TemperatureHeat. */
     public static final String TemperatureHeat = "Temp Heat";
     
     /** The Constant Turbo. */
     public static final String Turbo = "Turbo";
     
     /** The Constant TemperatureLevel. */
     public static final String TemperatureLevel = "Temp Level";
     
     /** The Constant Plasma. */
     public static final String Plasma = "Plasma";
  }
  
  /**
   * Gets the state display.
   *
   * @param stateType the state type
   * @param state the state
   * @return the state display
   */
  public static String getStateDisplay(int stateType, AirConState state) {
    // Stays empty when state is null, when the data type is NONE, TEMPERATURE_LEVEL or SINGLE, or
    // when the type is not listed below.
    String display = "";
    
    // The shared tables are built on first use. Constructing AirConDefines creates every state
    // table through initStates.
    if (_singleton == null) 
      initialize();
    
    if (state != null) {
      // A Value of -1 means the state carries its own text. Display is returned as given, whatever
      // the data type.
      if (state.Value == -1) {
        display = state.Display;
      }
      else {
        switch (state.StateDataType) {
        
          case StateDataTypes.NONE:
            // no data
            break;
  
          case StateDataTypes.MODE:
            display = _singleton._Modes.getDisplay(state.Value);
            break;
            
          case StateDataTypes.TEMPERATURE_CELSIUS:
            
            // The unit is added only when the table text is a plain number. For example "24"
            // becomes "24 C", while a non-numeric label is left as is.
            display = _singleton._TemperatureCStates.getDisplay(state.Value);
            if (isNumeric(display))
              display += " C";
            break;
            
          case StateDataTypes.TEMPERATURE_FAHRENHEIT:
            
            // The Fahrenheit text is returned without a unit suffix.
            display = _singleton._TemperatureFStates.getDisplay(state.Value);
            break;
            
          // Leaves display empty. The level table is reached only through RANGE with stateType
          // TemperatureLevel.
          case StateDataTypes.TEMPERATURE_LEVEL:
            break;
            
          case StateDataTypes.TIME:
            // use the state object display with seconds appended
           display = state.Display + ":00";
           break;
        
          case StateDataTypes.RANGE:
            
            // For RANGE the lookup table depends on stateType, not on the state itself.
            AirConStateBase states = null;
            
            // Only Sleep, Speed, Swing, SwingHorizontal, SwingVertical and TemperatureLevel have a
            // table. Every other stateType falls through to the state's own Display.
            switch (stateType) {
              case StateTypesValues.Temperature:
                break;
                
              case StateTypesValues.Sleep:
                states = _singleton._SleepStates;
                break;
                
              case StateTypesValues.Timer:
                break;
                
              case StateTypesValues.Speed:
                states = _singleton._FanSpeedStates;
                break;
                
              case StateTypesValues.Mode:
                break;
                
              case StateTypesValues.Swing:
                states = _singleton._SwingStates;
                break;
                
              case StateTypesValues.SwingHorizontal:
                states = _singleton._HorizontalSwingStates;
                break;
                
              case StateTypesValues.SwingVertical:
                states = _singleton._VerticalSwingStates;
                break;
                
              case StateTypesValues.TemperatureHeat:
                break;
                
              case StateTypesValues.Turbo:
                break;
                
              case StateTypesValues.TemperatureLevel:
                states = _singleton._TemperatureLevelStates;
                break;
                
              case StateTypesValues.Plasma:
                break;
                
              default:
                break;
            }
            
            if (states != null) { 
              display = states.getDisplay(state.Value);
            }
            else {
              // Without a matching table, the text supplied with the state is used unchanged.
              display = state.Display;
            }
            break;
            
          case StateDataTypes.BOOLEAN:
            // Any other data type, SINGLE included, leaves display as the empty string.
            display = _singleton._BooleanStates.getDisplay(state.Value);
            break;
        }
      }
    }
   
    return display;
  }

  /**
   * Initialize.
   */
  static void initialize() {
    //create an instance of this class
    _singleton = new AirConDefines();
  }
  
  /**
   * These stay null until initStates runs in the constructor. getStateDisplay reads them only
   * through _singleton.
   */
  private AirConStateBoolean _BooleanStates = null;
  private AirConStateFanSpeed _FanSpeedStates = null;
  private AirConStateHorizontalSwing _HorizontalSwingStates = null;
  private AirConStateVerticalSwing _VerticalSwingStates = null;
  private AirConStateModes _Modes = null;
  private AirConStateSleep _SleepStates = null;
  private AirConStateSwing _SwingStates = null;
  private AirConStateTemperatureCelsius _TemperatureCStates = null;
  private AirConStateTemperatureFahrenheit _TemperatureFStates = null;
  private AirConStateTemperatureLevel _TemperatureLevelStates = null;
  
  
  /**
   * Assigned only by initialize(), which replaces any earlier instance.
   */
  private static AirConDefines _singleton = null;


  /**
   * Instantiates a new air con defines.
   */
  public AirConDefines() {
    // Builds the per-type tables that getStateDisplay looks values up in.
    initStates();
  }
  
  /* (non-Javadoc)
   * @see com.elvora.control.acstates.AirConStateBase#init()
   */
  @Override
  protected void init() {
    // Maps each StateTypesValues code to its name. None (0) has no entry, code 12 is not defined,
    // and SwingDirection has no code. Temperature maps to "Temp", not "Temperature".
    StatesTable = new Hashtable<>();
    StatesTable.put(StateTypesValues.Other, StateTypeNames.Other);
    StatesTable.put(StateTypesValues.Clean, StateTypeNames.Clean);
    StatesTable.put(StateTypesValues.Filter, StateTypeNames.Filter);
    StatesTable.put(StateTypesValues.Power, StateTypeNames.Power);
    StatesTable.put(StateTypesValues.Sleep, StateTypeNames.Sleep);
    StatesTable.put(StateTypesValues.Speed, StateTypeNames.Speed);
    StatesTable.put(StateTypesValues.Swing, StateTypeNames.Swing);
    StatesTable.put(StateTypesValues.Timer, StateTypeNames.Timer);
    StatesTable.put(StateTypesValues.Temperature, StateTypeNames.Temperature);
    StatesTable.put(StateTypesValues.Select, StateTypeNames.Select);
    StatesTable.put(StateTypesValues.Mode, StateTypeNames.Mode);
    StatesTable.put(StateTypesValues.SwingHorizontal, StateTypeNames.SwingHorizontal);
    StatesTable.put(StateTypesValues.SwingVertical, StateTypeNames.SwingVertical);
    StatesTable.put(StateTypesValues.TemperatureHeat, StateTypeNames.TemperatureHeat);
    StatesTable.put(StateTypesValues.TemperatureLevel, StateTypeNames.TemperatureLevel);
    StatesTable.put(StateTypesValues.Turbo, StateTypeNames.Turbo);
    StatesTable.put(StateTypesValues.Plasma, StateTypeNames.Plasma);
  }
  
  /**
   * Inits the states.
   */
  private void initStates() {
    //create all the states
    _Modes = new AirConStateModes();
    _BooleanStates = new AirConStateBoolean();
    _SleepStates = new AirConStateSleep();
    _SwingStates = new AirConStateSwing();
    _TemperatureCStates = new AirConStateTemperatureCelsius();
    _TemperatureFStates = new AirConStateTemperatureFahrenheit();
    _TemperatureLevelStates = new AirConStateTemperatureLevel();
    
    _FanSpeedStates = new AirConStateFanSpeed();
    _HorizontalSwingStates = new AirConStateHorizontalSwing();
    _VerticalSwingStates = new AirConStateVerticalSwing();
  }
  
  /**
   * Checks if is numeric.
   *
   * @param str the str
   * @return true, if is numeric
   */
  public static boolean isNumeric(String str) { 
    if (str != null) {
      // Sign, digits and fraction are each optional, so "21", "-3.5" and ".5" match, but "21C" and
      // "1.2.3" do not.
      return str.matches("[+-]?\\d*(\\.\\d+)?");
    }
    return false;
  }
  
}
