/*
 * Supplies Spanish user-interface text as a fixed table of string rows, handed out through the
 * getContents method that the ArrayResourceBundle base type declares. The table covers labels,
 * page introductions, status lines and error texts for several wizards that build table functions
 * from queued messages, XML documents and external data sources. Each row is a three-element
 * String array whose first element is the Spanish text and whose other two are empty strings. No
 * state is kept between calls; each call builds the same literal table again.
 */
package com.ibm.udfassist.mri;

import com.ibm.udfassist.util.ArrayResourceBundle;

/**
 * Utility class for holding UdfAssist ResourceBundle strings.
 * These strings are for Spanish language use.
 */

public class UdfAssistRes_es extends ArrayResourceBundle
{
   /**
    * Notice text kept as a compile-time constant; the + operators join literals, so the whole
    * value is folded into one string at compile time, with embedded \n characters splitting it
    * into lines. getContents does not read it.
    */
   private static final String copyright =
   "Licensed Materials -- Property of Example Corp\n" +
   "(c) Copyright Example Corp, " +
   "1999, 2001, 2002.\n" +
   "All Rights Reserved.\n" +
   "US Government Users Restricted Rights -\n" +
   "Use, duplication or disclosure restricted by\n" +
   "GSA ADP Schedule Contract with Example Corp.";

   /**
    * Builds and returns the complete row table; it takes no input and has no branches, so every
    * call yields the same contents. The declared return type is Object[][] while the created array
    * is a String[][], which Java allows through array covariance. Because the literal is evaluated
    * anew on each call, a caller that alters the returned outer array or a row array changes only
    * its own copy, not what the next call returns. The String objects inside are literals and are
    * shared between calls.
    */
   public Object[][] getContents()
   {
      return new String [][] {
         /*1*/   {"Seleccionado", "", ""},
         /*2*/   {"Sí", "", ""},
         /*3*/   {"No", "", ""},
         /*4*/   {"Bien", "", ""},
         /*5*/   {"Aplicar", "", ""},
         /*6*/   {"A", "", ""},
         /*7*/   {"Restablecer", "", ""},
         /*8*/   {"R", "", ""},
         /*9*/   {"Cancelar", "", ""},
        /*10*/   {"Cerrar", "", ""},
        /*11*/   {"C", "", ""},
        /*12*/   {"Añadir definición de columna", "", ""},
        /*13*/   {"Cambiar definición de columna", "", ""},
        /*14*/   {"Nombre de columna", "", ""},
        /*15*/   {"Muestreo", "", ""},
        /*16*/   {"S", "", ""},
        /*17*/   {"Asistente para crear función de tabla de MQSeries", "", ""},
        /*18*/   {"Muestreo del contenido de mensaje de MQSeries", "", ""},
        /*19*/   {"Muestreo de datos de resultado de MQSeries", "", ""},
        /*20*/   {"Tipo de UDF", "", ""},
        /*21*/   {"Este asistente le ayuda a crear una función definida " +
                  "por el usuario de tabla de DB2 (UDF). Es posible crear " +
                  "una UDF que lea todos los mensajes de una cola MQSeries, " +
                  "es posible crear una UDF que reciba (lea destructivamente) " +
                  "todos los mensajes o bien puede crear ambas UDF. El " +
                  "asistente crea la sentencia de SQL CREATE FUNCTION y la " +
                  "registra en la base de datos de destino designada. " +
                  "Para crear varias UDF de tabla de DB2 utilizando este " +
                  "asistente, es necesario instalar primero las Funciones " +
                  "de integración con MQSeries. \n\n" +
                  "Seleccione el tipo de UDF que desea crear.", "", ""},
        /*22*/   {"Crear una UDF que reciba (lea destructivamente) los mensajes", "", ""},
        /*23*/   {"c", "", ""},
        /*24*/   {"Crear una UDF que lea mensajes", "", ""},
        /*25*/   {"C", "", ""},
        /*26*/   {"Crear ambas UDF", "", ""},
        /*27*/   {"O", "", ""},
        /*28*/   {"Nombre", "", ""},
        /*29*/   {"Especifique el nombre de la UDF de tabla. También es posible " +
                  "escribir comentarios.", "", ""},
        /*30*/   {"Nombre", "", ""},
        /*31*/   {"m", "", ""},
        /*32*/   {"Comentario", "", ""},
        /*33*/   {"C", "", ""},
        /*34*/   {"MQReceiveUDF", "", ""},
        /*35*/   {"MQReadUDF", "", ""},
        /*36*/   {"UDF de recepción de mensajes", "", ""},
        /*37*/   {"UDF de lectura de mensajes", "", ""},
        /*38*/   {"Reemplazar existentes", "", ""},
        /*39*/   {"R", "", ""},
        /*40*/   {"MQ fuente", "", ""},
        /*41*/   {"Los puntos de servicio definen las ubicaciones desde " +
                  "las que se leen los mensajes de MQSeries. " +
                  "Las políticas definen la calidad de las opciones " +
                  "de servicio que deben utilizarse para una operación " +
                  "de mensajes determinada. Los puntos de servicio y " +
                  "las políticas deben definirse en un depósito " +
                  "MQSeries AMI. \n\n" +
                  "Especifique la ubicación de MQSeries, utilizando las " +
                  "especificaciones por omisión o especificando " +
                  "explícitamente el nombre de punto de " +
                  "servicio y un nombre de política " +
                  "(el nombre de política es opcional)." , "", ""},
        /*42*/   {"Nombre de punto de servicio", "", ""},
        /*43*/   {"R", "", ""},
        /*44*/   {"Nombre de política", "", ""},
        /*45*/   {"P", "", ""},
        /*46*/   {"Utilizar especificación por omisión", "", ""},
        /*47*/   {"D", "", ""},
        /*48*/   {"Especificar punto de servicio y política", "", ""},
        /*49*/   {"S", "", ""},
        /*50*/   {"Formato de mensaje", "", ""},
        /*51*/   {"Especifique cómo deben identificarse los datos de " +
                  "columna en el mensaje fuente. Si ha guardado el " +
                  "formato de datos de columna y la definición " +
                  "en un archivo, entre el nombre del archivo.", "", ""},
        /*52*/   {"Formato de datos de columna", "", ""},
        /*53*/   {"Especifique el formato de los datos de columna", "", ""},
        /*54*/   {"P", "", ""},
        /*55*/   {"Delimitados", "", ""},
        /*56*/   {"D", "", ""},
        /*57*/   {"Carácter delimitador", "", ""},
        /*58*/   {"C", "", ""},
        /*59*/   {"Generar definiciones de columna de mensajes en cola", "", ""},
        /*60*/   {"G", "", ""},
        /*61*/   {"Longitud fija", "", ""},
        /*62*/   {"L", "", ""},
        /*63*/   {"Leer el formato de los datos de columna y las definiciones desde un archivo", "", ""},
        /*64*/   {"R", "", ""},
        /*65*/   {"Nombre de archivo", "", ""},
        /*66*/   {"m", "", ""},
        /*67*/   {"Mostrar muestreo del contenido", "", ""},
        /*68*/   {"S", "", ""},
        /*69*/   {"Definición de columna", "", ""},
        /*70*/   {"Defina las columnas que están en el mensaje MQ. " +
                  "La definición de columna debe coincidir con el " +
                  "tipo de datos de columna en el mensaje de MQSeries. " +
                  "Las definiciones de columna determinan la salida " +
                  "de la columna de la UDF de tabla.", "", ""},
        /*71*/   {"Columnas", "", ""},
        /*72*/   {"Añadir", "", ""},
        /*73*/   {"D", "", ""},
        /*74*/   {"Cambiar", "", ""},
        /*75*/   {"C", "", ""},
        /*76*/   {"Eliminar", "", ""},
        /*77*/   {"R", "", ""},
        /*78*/   {"Subir", "", ""},
        /*79*/   {"U", "", ""},
        /*80*/   {"Bajar", "", ""},
        /*81*/   {"v", "", ""},
        /*82*/   {"Resultado de muestreo", "", ""},
        /*83*/   {"S", "", ""},
        /*84*/   {"Nombre", "", ""},
        /*85*/   {"N", "", ""},
        /*86*/   {"Tipo de SQL", "", ""},
        /*87*/   {"Posición inicial de fuente", "", ""},
        /*88*/   {"Longitud de fuente", "", ""},
        /*89*/   {"Valor", "", ""},
        /*90*/   {"Añadir columnas de metadatos", "", ""},
        /*91*/   {"A", "", ""},
        /*92*/   {"Escala", "", ""},
        /*93*/   {"S", "", ""},
        /*94*/   {"Precisión", "", ""},
        /*95*/   {"P", "", ""},
        /*96*/   {"Unidad", "", ""},
        /*97*/   {"U", "", ""},
        /*98*/   {"Longitud", "", ""},
        /*99*/   {"L", "", ""},
       /*100*/   {"Tipo de SQL", "", ""},
       /*101*/   {"T", "", ""},
       /*102*/   {"Posición de datos de columna", "", ""},
       /*103*/   {"T", "", ""},
       /*104*/   {"Longitud de datos de columna", "", ""},
       /*105*/   {"N", "", ""},
       /*106*/   {"Opciones", "", ""},
       /*107*/   {"Especifique si debe crearse una vista de la " +
                  "UDF de tabla y si debe guardarse el formato y las " +
                  "definiciones de los datos de columna en un archivo " +
                  "para poder crear la próxima vez una UDF utilizando " +
                  "este asistente.", "", ""},
       /*108*/   {"Crear una vista de tabla correspondiente", "", ""},
       /*109*/   {"C", "", ""},
       /*110*/   {"Ver nombre", "", ""},
       /*111*/   {"V", "", ""},
       /*112*/   {"Comentario de vista", "", ""},
       /*113*/   {"T", "", ""},
       /*114*/   {"Guardar las definiciones de columna en un archivo", "", ""},
       /*115*/   {"G", "", ""},
       /*116*/   {"Nombre de archivo", "", ""},
       /*117*/   {"N", "", ""},
       /*118*/   {"Nombre de vista para UDF de lectura", "", ""},
       /*119*/   {"R", "", ""},
       /*120*/   {"Comentario de vista para UDF de lectura", "", ""},
       /*121*/   {"L", "", ""},
       /*122*/   {"Nombre de vista para UDF de recepción", "", ""},
       /*123*/   {"P", "", ""},
       /*124*/   {"Nombre de comentario para UDF de recepción", "", ""},
       /*125*/   {"M", "", ""},
       /*126*/   {"Limitar número de filas devueltas", "", ""},
       /*127*/   {"F", "", ""},
       /*128*/   {"Número máximo de filas", "", ""},
       /*129*/   {"X", "", ""},
       /*130*/   {"Crear una UDF que reciba (lea destructivamente) los mensajes", "", ""},
       /*131*/   {"Crear una UDF que lea mensajes", "", ""},
       /*132*/   {"Crear ambas UDF", "", ""},
       /*133*/   {"Utilizar especificación por omisión", "", ""},
       /*134*/   {"Especificar punto de servicio y política", "", ""},
       /*135*/   {"Delimitados", "", ""},
       /*136*/   {"Longitud fija", "", ""},
       /*137*/   {"Carácter delimitador", "", ""},
       /*138*/   {"Resumen", "", ""},
       /*139*/   {"A continuación se resumen los valores de la " +
                  "UDF de tabla que se hayan especificado. Al pulsar " +
                  "Finalizar, el asistente crea la UDF de tabla. " +
                  "Para cambiar una selección, pulse Anterior " +
                  "para volver a las páginas anteriores del " +
                  "asistente.", "", ""},
       /*140*/   {"Resumen de opciones de UDF de tabla", "", ""},
       /*141*/   {"Valores", "", ""},
       /*142*/   {"Valor", "", ""},
       /*143*/   {"Resumen de columnas de UDF de tabla", "", ""},
       /*144*/   {"Mostrar SQL", "", ""},
       /*145*/   {"S", "", ""},
       /*146*/   {"Sentencias de SQL", "", ""},
       /*147*/   {"Nombre de punto de servicio", "", ""},
       /*148*/   {"Nombre de política", "", ""},
       /*149*/   {"Leer el formato de los datos de columna y las " +
                  "definiciones desde un archivo", "", ""},
       /*150*/   {"Crear una vista de tabla correspondiente", "", ""},
       /*151*/   {"Ver nombre", "", ""},
       /*152*/   {"Comentario de vista", "", ""},
       /*153*/   {"Guardar las definiciones de columna en un archivo", "", ""},
       /*154*/   {"Nombre de archivo", "", ""},
       /*155*/   {"Número máximo de filas", "", ""},
       /*156*/   {"Comentario", "", ""},
       /*157*/   {"Reemplazar existentes", "", ""},
       /*158*/   {"Error", "", ""},
       /*159*/   {"Aviso", "", ""},
       /*160*/   {"Mensaje", "", ""},
       /*161*/   {"Información", "", ""},
       /*162*/   {"Creación no satisfactoria.", "", ""},

       /*163*/   {"Creación satisfactoria.", "", ""},
       /*164*/   {"Creación no satisfactoria.", "", ""},
       /*165*/   {"Creación satisfactoria.", "", ""},
       /*166*/   {"No se han encontrado las Funciones de " +
                  "integración de MQSeries en la base de datos " +
                  "de destino.", "", ""},
       /*167*/   {"Para ejecutar las UDF de tabla DB2 " +
                  "creadas por este asistente, deben " +
                  "estar instaladas las Funciones de " +
                  "integración de MQSeries.", "", ""},
       /*168*/   {"Para mostrar un mensaje de MQSeries de " +
                  "muestreo o datos resultantes de UDF de " +
                  "muestreo, deben estar instaladas las " +
                  "Funciones de integración de MQSeries.", "", ""},
       /*169*/   {"Para proceder de manera satisfactoria " +
                  "deben estar instaladas las Funciones de " +
                  "integración de MQSeries.", "", ""},
       /*170*/   {"La cola de MQSeries está vacía.", "", ""},
       /*171*/   {"No se ha podido leer el mensaje de cola de MQSeries.", "", ""},
       /*172*/   {"Se ha leído satisfactoriamente el mensaje de cola de MQSeries.", "", ""},
       /*173*/   {"No se ha podido crear la función de tabla de MQSeries.", "", ""},
       /*174*/   {"La función de tabla de MQSeries se ha creado satisfactoriamente.", "", ""},
       /*175*/   {"La función de tabla de MQSeries \"{0}\" se ha " +
                  "creado satisfactoriamente.", "", ""},

       /*176*/   {"No se ha podido crear la " +
                  "función de tabla de MQSeries \"{0}\".", "", ""},
       /*177*/   {"No se ha podido crear la vista de tabla correspondiente.", "", ""},
       /*178*/   {"La vista de tabla correspondiente se ha creado satisfactoriamente.", "", ""},
       /*179*/   {"No se ha podido crear la vista de tabla \"{0}\".", "", ""},
       /*180*/   {"La vista de tabla \"{0}\" se ha creado " +
                  "satisfactoriamente.", "", ""},
       /*181*/   {"El intento de mostrar un mensaje de " +
                  "MQSeries de muestreo no ha sido satisfactorio.", "", ""},
       /*182*/   {"El intento de crear los datos resultado " +
                  "de muestreo no ha sido satisfactorio.", "", ""},
       /*183*/   {"El intento de leer el formato de los datos de columna " +
                  "y las definiciones desde un archivo no ha sido " +
                  "satisfactorio.", "", ""},
       /*184*/   {"El archivo está perdiendo información de las definiciones " +
                  "de columna o del formato de los datos de columna.", "", ""},
       /*185*/   {"Las definiciones de columna se han guardado " +
                  "satisfactoriamente en el archivo \"{0}\".", "", ""},
       /*186*/   {"No se han podido guardar las definiciones de columna " +
                  "en el archivo \"{0}\".", "", ""},
       /*187*/   {"Se ha producido un error al analizar el mensaje de " +
                  "MQSeries.", "", ""},
       /*188*/   {"Se ha producido el siguiente error:", "", ""},
       /*189*/   {"El formato del archivo \"{0}\" no es válido.", "", ""},
       /*190*/   {"No se ha encontrado el archivo \"{0}\".", "", ""},
       /*191*/   {"La definición de columna se ha añadido satisfactoriamente.", "", ""},
       /*192*/   {"El comentario de la vista se ha añadido satisfactoriamente.", "", ""},
       /*193*/   {"No se ha podido añadir el comentario de vista.", "", ""},
       /*194*/   {"El comentario de la UDF se ha añadido satisfactoriamente.", "", ""},
       /*195*/   {"No se ha podido añadir el comentario de UDF.", "", ""},
       /*196*/   {"Error, la opción \"{0}\" no es válida.", "", ""},
       /*197*/   {"La conexión con la base de datos de destino " +
                  "es satisfactoria.", "", ""},
       /*198*/   {"La conexión con el proveedor de OLE DB es satisfactoria.", "", ""},
       /*199*/   {"La conexión con la base de datos de destino no ha " +
                  "sido satisfactoria.", "", ""},
       /*200*/   {"La conexión con el proveedor de OLE DB no ha " +
                  "sido satisfactoria.", "", ""},
       /*201*/   {"ERROR - La serie de la conexión con el proveedor " +
                  "de OLE DB es nula.", "", ""},
       /*202*/   {"No se ha podido crear la UDF de tabla.", "", ""},
       /*203*/   {"No se ha podido crear la vista de la UDF de tabla.", "", ""},
       /*204*/   {"No se ha podido crear la tabla que utiliza los datos de la UDF de tabla.", "", ""},
       /*205*/   {"Base de datos de destino", "", ""},
       /*206*/   {"Especifique la base de datos " +
                  "de DB2 donde desea almacenar el UDF de tabla.", "", ""},
       /*207*/   {"Base de datos", "", ""},
       /*208*/   {"Utilizar ID de usuario y contraseña actuales", "", ""},
       /*209*/   {"U", "", ""},
       /*210*/   {"ID de usuario", "", ""},
       /*211*/   {"S", "", ""},
       /*212*/   {"Contraseña", "", ""},
       /*213*/   {"T", "", ""},
       /*214*/   {"Probar conexión", "", ""},
       /*215*/   {"P", "", ""},
       /*216*/   {"Asistente para crear función de tabla de XML", "", ""},
       /*217*/   {"Contenido del documento XML de muestreo", "", ""},
       /*218*/   {"Datos de resultado del documento XML de muestreo", "", ""},
       /*219*/   {"Nombre de columna", "", ""},
       /*220*/   {"Valor de columna", "", ""},
       /*221*/   {"Nombre", "", ""},
       /*222*/   {"Este asistente le ayuda a crear una función " +
                  "definida por el usuario de tabla de DB2 " +
                  "que lee un documento XML y devuelve los " +
                  "datos en formato de tabla relacional. " +
                  "El asistente crea la sentencia de SQL CREATE " +
                  "FUNCTION y la registra en la base de datos de " +
                  "destino. El asistente también crea un conjunto de " +
                  "UDF de ayuda a las cuales hace referencia " +
                  "la UDF que se esté creando. El esquema de " +
                  "las UDF de ayuda es XUDFS. \n\n" +
                  "Especifique el nombre de la UDF de tabla y, " +
                  "si lo desea, escriba un comentario para " +
                  "describir la función.", "", ""},
       /*223*/   {"Nombre", "", ""},
       /*224*/   {"m", "", ""},
       /*225*/   {"Comentario", "", ""},
       /*226*/   {"C", "", ""},
       /*227*/   {"Reemplazar existentes", "", ""},
       /*228*/   {"R", "", ""},
       /*229*/   {"FunciónXML", "", ""},
       /*230*/   {"Entrada XML", "", ""},
       /*231*/   {"El parámetro de entrada de la UDF es el " +
                  "documento XML. Especifique el tipo de datos " +
                  "y la longitud para el parámetro de entrada " +
                  "del documento XML.", "", ""},
       /*232*/   {"Tipo de parámetro de entrada de UDF para el " +
                  "documento XML.", "", ""},
       /*233*/   {"CLOB", "", ""},
       /*234*/   {"C", "", ""},
       /*235*/   {"Longitud", "", ""},
       /*236*/   {"L", "", ""},
       /*237*/   {"VARCHAR", "", ""},
       /*238*/   {"V", "", ""},
       /*239*/   {"Longitud", "", ""},
       /*240*/   {"E", "", ""},
       /*241*/   {"Unidad", "", ""},
       /*242*/   {"U", "", ""},
       /*243*/   {"XMLDOC", "", ""},
       /*244*/   {"Descripción del documento XML", "", ""},
       /*245*/   {"Especifique la vía de acceso absoluta del elemento de " +
                  "tabla dentro del documento XML. Especifique la vía de " +
                  "acceso de los elementos de fila relativos al elemento " +
                  "de tabla. Puede escribir las vías de acceso, " +
                  "importarlas de un documento XML existente o " +
                  "importar las definiciones de vía de " +
                  "acceso y las columnas de un archivo existente.", "", ""},
       /*246*/   {"Especificación del tipo de vía de acceso", "", ""},
       /*247*/   {"Especifique la vía de acceso", "", ""},
       /*248*/   {"S", "", ""},
       /*249*/   {"Vía de acceso de importación del documento XML", "", ""},
       /*250*/   {"X", "", ""},
       /*251*/   {"Importar vías de acceso y definiciones de columna de un archivo", "", ""},
       /*252*/   {"I", "", ""},
       /*253*/   {"Nombre de archivo", "", ""},
       /*254*/   {"M", "", ""},
       /*255*/   {"Nombre de documento XML", "", ""},
       /*256*/   {"Nombre de archivo", "", ""},
       /*257*/   {"E", "", ""},
       /*258*/   {"Especificación de vía de acceso", "", ""},
       /*259*/   {"Vía de acceso absoluta del elemento de tabla", "", ""},
       /*260*/   {"A", "", ""},
       /*261*/   {"Vía de acceso relativa del elemento de fila", "", ""},
       /*262*/   {"R", "", ""},
       /*263*/   {"Definición de columna", "", ""},
       /*264*/   {"Para cada columna, especifique el nombre de columna, " +
                  "el tipo de datos y la vía relativa del elemento de " +
                  "columna dentro del documento XML. El nombre de columna " +
                  "especificado y el tipo de datos corresponden al formato " +
                  "de tabla que la UDF devuelve.", "", ""},
       /*265*/   {"Columnas", "", ""},
       /*266*/   {"Añadir...", "", ""},
       /*267*/   {"D", "", ""},
       /*268*/   {"Cambiar...", "", ""},
       /*269*/   {"C", "", ""},
       /*270*/   {"Eliminar", "", ""},
       /*271*/   {"R", "", ""},
       /*272*/   {"Subir", "", ""},
       /*273*/   {"U", "", ""},
       /*274*/   {"Bajar", "", ""},
       /*275*/   {"V", "", ""},
       /*276*/   {"Resultado de muestreo", "", ""},
       /*277*/   {"S", "", ""},
       /*278*/   {"Nombre", "", ""},
       /*279*/   {"Tipo de SQL", "", ""},
       /*280*/   {"Vía de acceso relativa", "", ""},
       /*281*/   {"Vía de acceso relativa", "", ""},
       /*282*/   {"p", "", ""},
       /*283*/   {"Opciones", "", ""},
       /*284*/   {"Especifique si desea realizar la transformación XSL en " +
                  "el documento XML antes de que la UDF lo procese. " +
                  "También es posible especificar si desea guardar en un " +
                  "archivo las vías de acceso de las columnas especificadas, " +
                  "los nombres de columnas y las definiciones de tipos de " +
                  "datos.  Este archivo puede utilizarse la siguiente vez que " +
                  "cree una UDF utilizando este asistente.", "", ""},
       /*285*/   {"Especifique si desea guardar en un " +
                  "archivo las vías de acceso de las columnas " +
                  "especificadas, los nombres de columnas y las " +
                  "definiciones de tipos de datos.  Este archivo " +
                  "puede utilizarse la siguiente vez que " +
                  "cree una UDF utilizando este asistente.", "", ""},
       /*286*/   {"Especifique si desea realizar la transformación XSL " +
                  "en el documento XML antes de que la UDF lo procese. " +
                  "Las UDF de XSLTransform deben estar disponibles " +
                  "en la base de datos de destino para efectuar la " +
                  "transformación XSL. También es posible especificar " +
                  "si desea guardar en un archivo las vías de acceso " +
                  "de las columnas especificadas, los nombres de columnas " +
                  "y las definiciones de tipos de datos.  Este archivo " +
                  "puede utilizarse la siguiente vez que " +
                  "cree una UDF utilizando este asistente.", "", ""},
       /*287*/   {"Crear una vista de tabla correspondiente", "", ""},
       /*288*/   {"V", "", ""},
       /*289*/   {"Ver nombre", "", ""},
       /*290*/   {"N", "", ""},
       /*291*/   {"Comentario de vista", "", ""},
       /*292*/   {"C", "", ""},
       /*293*/   {"Guardar las vías de acceso y definiciones de columna " +
                  "en un archivo", "", ""},
       /*294*/   {"S", "", ""},
       /*295*/   {"Nombre de archivo", "", ""},
       /*296*/   {"m", "", ""},
       /*297*/   {"Tipo de parámetro de entrada para el documento " +
                  "XSL (hoja de estilo)", "", ""},
       /*298*/   {"Efectuar transformación XSL en el documento XML", "", ""},
       /*299*/   {"X", "", ""},
       /*300*/   {"XSLDOC", "", ""},
       /*301*/   {"A continuación se resumen los valores de la " +
                  "UDF de tabla que se hayan especificado. Al pulsar " +
                  "Finalizar, el asistente crea la UDF de tabla de DB2. " +
                  "Si las UDF de ayuda no existen aún en la " +
                  "base de datos de destino, el asistente también " +
                  "las crea. Para cambiar una selección, pulse " +
                  "Anterior para volver a las páginas anteriores " +
                  "del asistente.", "", ""},
       /*302*/   {"Vía de acceso absoluta del elemento de tabla", "", ""},
       /*303*/   {"Vía de acceso relativa del elemento de fila", "", ""},
       /*304*/   {"VARCHAR", "", ""},
       /*305*/   {"CLOB", "", ""},
       /*306*/   {"Nombre de archivo", "", ""},
       /*307*/   {"Reemplazar existentes", "", ""},
       /*308*/   {"Comentario", "", ""},
       /*309*/   {"Efectuar transformación XSL en el documento XML", "", ""},
       /*310*/   {"Guardar las vías de acceso y definiciones de columna " +
                  "en un archivo", "", ""},
       /*311*/   {"Se ha creado satisfactoriamente la función de " +
                  "tabla XML \"{0}\".", "", ""},
       /*312*/   {"No se ha podido crear la " +
                  "función de tabla XML \"{0}\".", "", ""},
       /*313*/   {"No se ha podido crear la función de tabla XML.", "", ""},
       /*314*/   {"Se ha creado satisfactoriamente la función de tabla XML.", "", ""},
       /*315*/   {"No se han podido extraer los datos del documento XML.", "", ""},
       /*316*/   {"El intento de leer el documento XML no " +
                  "ha sido satisfactorio.", "", ""},
       /*317*/   {"El intento de leer el archivo de definición no " +
                  "ha sido satisfactorio.", "", ""},
       /*318*/   {"No se han podido crear las UDF de ayuda XML " +
                  "en la base de datos de destino." +
                  "Para que este asistente cree una UDF de tabla XML, " +
                  "las UDF de ayuda XML deben haberse creado " +
                  "satisfactoriamente.", "", ""},
       /*319*/   {"Se ha producido el siguiente error:", "", ""},
       /*320*/   {"El intento de extraer las vías de acceso por omisión " +
                  "del documento XML de importación no ha sido " +
                  "satisfactorio.", "", ""},
       /*321*/   {"El documento XML no parece válido o bien no se " +
                  "han podido identificar las vías de acceso de " +
                  "los elementos de tabla y fila.", "", ""},
       /*322*/   {"Asistente para crear función de tabla de OLE DB", "", ""},
       /*323*/   {"Probar conexión", "", ""},
       /*324*/   {"Nombre de UDF", "", ""},
       /*325*/   {"Este asistente le ayuda a crear una función " +
                  "definida por el usuario de tabla (UDF) que " +
                  "extrae los datos en formato de tabla de una " +
                  "fuente de datos OLE DB. También puede crear " +
                  "una vista para la UDF de tabla e importar los " +
                  "datos de la UDF a una nueva tabla DB2. \n\n" +
                  "Especifique el nombre UDF de tabla y escriba " +
                  "cualquier comentario que desee añadir.", "", ""},
       /*326*/   {"Nombre UDF", "", ""},
       /*327*/   {"M", "", ""},
       /*328*/   {"Comentarios", "", ""},
       /*329*/   {"C", "", ""},
       /*330*/   {"Reemplazar existentes", "", ""},
       /*331*/   {"R", "", ""},
       /*332*/   {"Proveedor de OLE DB", "", ""},
       /*333*/   {"Especifique la serie de conexión del proveedor de OLE DB " +
                  "o pulse Crear serie para utilizar el asistente de " +
                  "Serie de conexión a OLE DB para generarla " +
                  "automáticamente.", "", ""},
       /*334*/   {"Serie de conexión", "", ""},
       /*335*/   {"Crear serie...", "", ""},
       /*336*/   {"S", "", ""},
       /*337*/   {"Probar conexión", "", ""},
       /*338*/   {"T", "", ""},
       /*339*/   {"Datos fuente", "", ""},
       /*340*/   {"Especifique una tabla de datos fuente de OLE DB o una " +
                  "consulta SQL para acceder a la fuente de datos.  Utilice " +
                  "el botón Mostrar muestreo del contenido para visualizar " +
                  "una muestra del contenido de UDF de tabla.", "", ""},
       /*341*/   {"Acceder a los datos fuente utilizando una tabla", "", ""},
       /*342*/   {"T", "", ""},
       /*343*/   {"Nombre", "", ""},
       /*344*/   {"M", "", ""},
       /*345*/   {"Acceder a los datos fuente utilizando una consulta SQL", "", ""},
       /*346*/   {"Q", "", ""},
       /*347*/   {"Mostrar muestreo del contenido", "", ""},
       /*348*/   {"S", "", ""},
       /*349*/   {"No se permite la enumeración de las columnas en la " +
                  "tabla seleccionada.", "", ""},
       /*350*/   {"Se ha emitido una sentencia de consulta no válida.", "", ""},
       /*351*/   {"Columnas de datos", "", ""},
       /*352*/   {"Seleccioner o defina las columnas de datos fuente. " +
                  "Si la lista Columnas disponibles está vacía, pulse " +
                  "Añadir para definir una columna que se añadirá a " +
                  "la lista Columnas seleccionadas.  " +
                  "Para eliminar una columna que haya definido, " +
                  "seleccione la columna y pulse Eliminar.", "", ""},
       /*353*/   {"Columnas disponibles", "", ""},
       /*354*/   {"Columnas seleccionadas", "", ""},
       /*355*/   {"Añadir...", "", ""},
       /*356*/   {"D", "", ""},
       /*357*/   {"Eliminar", "", ""},
       /*358*/   {"R", "", ""},
       /*359*/   {"Mostrar muestreo del contenido", "", ""},
       /*360*/   {"M", "", ""},
       /*361*/   {"El nombre de columna ya existe", "", ""},
       /*362*/   {"Correlación de columna", "", ""},
       /*363*/   {"Especifique las correlaciones de tipo para los tipos " +
                  "de datos OLE DB a DB2.", "", ""},
       /*364*/   {"Correlaciones de tipo de columna", "", ""},
       /*365*/   {"Nombre", "", ""},
       /*366*/   {"Tipo OLE DB", "", ""},
       /*367*/   {"Tipo DB2", "", ""},
       /*368*/   {"Cambiar...", "", ""},
       /*369*/   {"C", "", ""},
       /*370*/   {"Subir", "", ""},
       /*371*/   {"U", "", ""},
       /*372*/   {"Bajar", "", ""},
       /*373*/   {"D", "", ""},
       /*374*/   {"Error al ejecutar sentencia SQL", "", ""},
       /*375*/   {"Para datos de bit", "", ""},
       /*376*/   {"Opciones", "", ""},
       /*377*/   {"Especifique las opciones de acceso a los datos. " +
                  "Puede crear una vista para la UDF de tabla e " +
                  "importar los datos de UDF de tabla a " +
                  "una nueva tabla DB2.", "", ""},
       /*378*/   {"Crear una vista de tabla correspondiente", "", ""},
       /*379*/   {"V", "", ""},
       /*380*/   {"Crear una nueva tabla e importar los datos de " +
                  "UDF a la misma", "", ""},
       /*381*/   {"T", "", ""},
       /*382*/   {"Nombre", "", ""},
       /*383*/   {"Nombre de tabla", "", ""},
       /*384*/   {"A", "", ""},
       /*385*/   {"Ver nombre", "", ""},
       /*386*/   {"W", "", ""},
       /*387*/   {"Comentarios", "", ""},
       /*388*/   {"Asistente para crear serie de conexión de " +
                  "proveedor de OLE DB", "", ""},
       /*389*/   {"Proveedores", "", ""},
       /*390*/   {"Seleccione el proveedor de OLE DB de los datos a " +
                  "los que desea acceder.", "", ""},
       /*391*/   {"Proveedores de OLE DB", "", ""},
       /*392*/   {"Descripciones de proveedores", "", ""},
       /*393*/   {"Conexión", "", ""},
       /*394*/   {"Utilizar ID de usuario y contraseña actual", "", ""},
       /*395*/   {"U", "", ""},
       /*396*/   {"ID de usuario", "", ""},
       /*397*/   {"I", "", ""},
       /*398*/   {"Contraseña", "", ""},
       /*399*/   {"T", "", ""},
       /*400*/   {"Probar conexión", "", ""},
       /*401*/   {"P", "", ""},
       /*402*/   {"Servidor SQL", "", ""},
       /*403*/   {"Archivo", "", ""},
       /*404*/   {"Base de datos de depósito", "", ""},
       /*405*/   {"Nombre del paquete", "", ""},
       /*406*/   {"GUID del paquete", "", ""},
       /*407*/   {"GUID de la versión", "", ""},
       /*408*/   {"Opciones del paquete", "", ""},
       /*409*/   {"Seleccionar archivo", "", ""},
       /*410*/   {"Seleccionar", "", ""},
       /*411*/   {"Especifique la vía de acceso y el nombre del " +
                  "archivo de base de datos OLE DB fuente. " +
                  "Debido a que la vía de acceso del archivo " +
                  "debe ser relativa al servidor de DB2, es " +
                  "necesario asegurarse de que utiliza la " +
                  "letra de unidad de disco correcta.", "", ""},
       /*412*/   {"Archivo de base de datos", "", ""},
       /*413*/   {"D", "", ""},
       /*414*/   {"Seleccione el nombre de la fuente de datos.  " +
                  "Pulse Renovar para actualizar la lista " +
                  "de fuentes de datos.", "", ""},
       /*415*/   {"Nombre de fuente de datos", "", ""},
       /*416*/   {"D", "", ""},
       /*417*/   {"Renovar", "", ""},
       /*418*/   {"R", "", ""},
       /*419*/   {"Especifique el nombre del servidor y la ubicación " +
                  "del archivo de base de datos.", "", ""},
       /*420*/   {"Fuente de datos", "", ""},
       /*421*/   {"D", "", ""},
       /*422*/   {"Ubicación", "", ""},
       /*423*/   {"B", "", ""},
       /*424*/   {"Especifique la ubicación del tipo de paquete, nombre " +
                  "del servidor y las opciones del paquete.", "", ""},
       /*425*/   {"Tipo de almacén", "", ""},
       /*426*/   {"Nombre de almacén", "", ""},
       /*427*/   {"N", "", ""},
       /*428*/   {"Tipo de paquete", "", ""},
       /*429*/   {"T", "", ""},
       /*430*/   {"Datos de paquete", "", ""},
       /*431*/   {"D", "", ""},
       /*432*/   {"Contraseña de paquete", "", ""},
       /*433*/   {"C", "", ""},
       /*434*/   {"Especifique el nombre del servidor donde " +
                  "reside la base de datos.", "", ""},
       /*435*/   {"Nombre de servidor", "", ""},
       /*436*/   {"M", "", ""},
       /*437*/   {"Especifique el nombre del servidor y el nombre " +
                  "del archivo de base de datos.", "", ""},
       /*438*/   {"Nombre de servidor", "", ""},
       /*439*/   {"R", "", ""},
       /*440*/   {"Nombre de base de datos", "", ""},
       /*441*/   {"D", "", ""},
       /*442*/   {"Especifique la fuente de datos.", "", ""},
       /*443*/   {"Fuente de datos", "", ""},
       /*444*/   {"F", "", ""},
       /*445*/   {"Especifique valores de proveedor adicionales.  Debido a " +
                  "que los valores dependen de cada proveedor, " +
                  "asegúrese de que comprende cada valor antes de efectuar " +
                  "cualquier cambio.", "", ""},
       /*446*/   {"Tabla seleccionada", "", ""},
       /*447*/   {"¿Vista creada?", "", ""},
       /*448*/   {"¿Tabla creada?", "", ""},
       /*449*/   {"Fuente de datos", "", ""},
       /*450*/   {"A continuación se resumen los valores de la " +
                  "UDF de tabla que se hayan especificado. Al pulsar " +
                  "Finalizar, el asistente crea la UDF de tabla " +
                  "y cualquier vista o tabla correspondiente.", "", ""},
       /*451*/   {"Se ha creado satisfactoriamente una " +
                  "UDF de tabla de OLE DB.", "", ""},
       /*452*/   {"Se ha creado satisfactoriamente una " +
                  "vista para la UDF de tabla.", "", ""},
       /*453*/   {"Se ha creado satisfactoriamente una " +
                  "tabla que contiene los datos de UDF " +
                  "de tabla importados.", "", ""}

      };
   }
}
