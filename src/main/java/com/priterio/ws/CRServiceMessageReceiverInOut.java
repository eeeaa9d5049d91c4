/*
 * Handles each request-and-reply SOAP call for the service: it picks the operation by name, turns
 * the first body element into a typed request bean, calls the matching method on a
 * CRServiceSkeleton, and puts the serialized reply into a new envelope on the outgoing message
 * context. invokeBusinessLogic drives the flow. fromOM parses the request, small one-line getters
 * unwrap the bean's fields into skeleton arguments, and toEnvelope wraps the reply bean. Failures
 * leave as AxisFault: a CRServiceExceptionException carries its fault message as detail through
 * toOM and createAxisFault, and any other exception goes through AxisFault.makeFault. The class
 * declares no fields, so all per-request state lives in the two message contexts passed in.
 */
package com.priterio.ws;

import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axis2.AxisFault;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.description.AxisOperation;

/**
 * message receiver to handle the incoming message for the service CRService
 */
public class CRServiceMessageReceiverInOut extends org.apache.axis2.receivers.AbstractInOutSyncMessageReceiver {

    /**
     * Axis2's synchronous in-out receiver calls this once per request, passing the incoming
     * context as msgContext and the context for the reply as newMsgContext. Nothing is returned:
     * the reply is delivered only by setting an envelope on newMsgContext. msgContext must carry
     * an operation context, because getOperationContext() is dereferenced before any check.
     */
    public void invokeBusinessLogic(MessageContext msgContext, MessageContext newMsgContext)
            throws org.apache.axis2.AxisFault {

        // The try covers every step. A RuntimeException from fromOM, a ClassCastException from the
        // skeleton cast and any exception from the skeleton all reach one of the two catch blocks
        // and leave as an AxisFault.
        try {

            // get the implementation class for the Web Service
            Object obj = getTheImplementationObject(msgContext);

            // If the configured implementation object is not a CRServiceSkeleton, this cast throws
            // ClassCastException before any parsing happens, and the general catch turns it into a
            // fault.
            CRServiceSkeleton skel = (CRServiceSkeleton) obj;
            //Out Envelop
            SOAPEnvelope envelope = null;
            //Find the axisOperation being invoked
            AxisOperation op = msgContext.getOperationContext().getAxisOperation();
            // This AxisFault is thrown inside the try, so the general Exception catch receives it.
            // AxisFault.makeFault hands an existing AxisFault back as it is, so the caller still
            // sees this message.
            if (op == null) {
                throw new AxisFault("Operation is not located, if this is doclit style the SOAP-ACTION should specified via the SOAP Action to use the RawXMLProvider");
            }

            java.lang.String methodName;
            // The && short-circuits, so methodName is assigned only when the operation has a
            // QName. If the name or its converted Java identifier is null, the whole block is
            // skipped and setEnvelope is never called on newMsgContext.
            if ((op.getName() != null) && ((methodName = org.apache.axis2.util.JavaUtils.xmlNameToJava(op.getName().getLocalPart())) != null)) {

                

                // Each name is compared case-sensitively against the converted local part of the
                // operation name. The chain is else-if, so at most one branch runs. Every branch
                // follows the same four steps: parse the first body element, unwrap its fields,
                // call the skeleton, wrap the reply. If no name matches, envelope stays null and
                // that null is what gets set on newMsgContext.
                if ("CreateObjectMtom".equals(methodName)) {
                    
                // Holds the skeleton's reply. It is declared null but is always assigned before
                // toEnvelope reads it, because any exception from the skeleton call skips the rest
                // of the branch.
                com.priterio.ws.CreateObjectMtomResponse createObjectMtomResponse = null;
                            // Passing the class literal makes fromOM choose the CreateObjectMtom
                            // parser, so the cast matches what fromOM returns. Only the first
                            // child of the body is read; any later body elements are ignored.
                            com.priterio.ws.CreateObjectMtom wrappedParam =
                                                         (com.priterio.ws.CreateObjectMtom)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.CreateObjectMtom.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // The options bean unwrapped from the request is the
                                               // only argument the skeleton gets for this
                                               // operation.
                                               createObjectMtomResponse =
                                                   
                                                   
                                                         skel.CreateObjectMtom(
                                                            getCRNewObjectOptions(wrappedParam)
                                                                 );
                                            
                            // The reply type selects the matching toEnvelope overload at compile
                            // time. The false goes into that overload's optimizeContent parameter.
                            envelope = toEnvelope(getSOAPFactory(msgContext), createObjectMtomResponse, false);
                                        
               } else 

                if ("GetObjects".equals(methodName)) {
                    
                // GetObjects branch: same pattern as above, with the request's object id array as
                // the single skeleton argument.
                com.priterio.ws.GetObjectsResponse getObjectsResponse = null;
                            // The request element is parsed through the GetObjects entry of
                            // fromOM. A parse failure arrives here as a RuntimeException and
                            // becomes a fault through makeFault.
                            com.priterio.ws.GetObjects wrappedParam =
                                                         (com.priterio.ws.GetObjects)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.GetObjects.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // getObjectIds(wrappedParam) resolves to the
                                               // overload that takes a GetObjects. CheckRights has
                                               // its own overload with the same name.
                                               getObjectsResponse =
                                                   
                                                   
                                                         skel.GetObjects(
                                                            getObjectIds(wrappedParam)
                                                                 );
                                            
                            // Wraps the GetObjectsResponse in a new envelope built by the
                            // request's SOAP factory, so the reply uses the same SOAP version as
                            // the request.
                            envelope = toEnvelope(getSOAPFactory(msgContext), getObjectsResponse, false);
                                        
               } else 

                if ("ReplaceFileMtom".equals(methodName)) {
                    
                // ReplaceFileMtom branch: the skeleton receives two unwrapped values, an object id
                // and a file-info bean.
                com.priterio.ws.ReplaceFileMtomResponse replaceFileMtomResponse = null;
                            // The request body's first element is parsed as a ReplaceFileMtom bean
                            // through fromOM.
                            com.priterio.ws.ReplaceFileMtom wrappedParam =
                                                         (com.priterio.ws.ReplaceFileMtom)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.ReplaceFileMtom.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // The arguments are passed in the order id first,
                                               // then file info, which must match the skeleton
                                               // method's parameter order.
                                               replaceFileMtomResponse =
                                                   
                                                   
                                                         skel.ReplaceFileMtom(
                                                            getObjectId(wrappedParam),
                                                                getFileInfo(wrappedParam)
                                                                 );
                                            
                            // The ReplaceFileMtomResponse is added as the only child of a fresh
                            // envelope body.
                            envelope = toEnvelope(getSOAPFactory(msgContext), replaceFileMtomResponse, false);
                                        
               } else 

                if ("GetViewerUrl".equals(methodName)) {
                    
                // GetViewerUrl branch: a single object id is unwrapped and passed on.
                com.priterio.ws.GetViewerUrlResponse getViewerUrlResponse = null;
                            // fromOM parses the body element into a GetViewerUrl bean.
                            com.priterio.ws.GetViewerUrl wrappedParam =
                                                         (com.priterio.ws.GetViewerUrl)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.GetViewerUrl.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // getObjectId is overloaded three times. The static
                                               // type GetViewerUrl of wrappedParam picks the
                                               // overload used here.
                                               getViewerUrlResponse =
                                                   
                                                   
                                                         skel.GetViewerUrl(
                                                            getObjectId(wrappedParam)
                                                                 );
                                            
                            // The reply bean is serialized under GetViewerUrlResponse's own QName
                            // inside toEnvelope.
                            envelope = toEnvelope(getSOAPFactory(msgContext), getViewerUrlResponse, false);
                                        
               } else 

                if ("SetRights".equals(methodName)) {
                    
                // SetRights branch: the request's array of rights-info beans is the only argument.
                com.priterio.ws.SetRightsResponse setRightsResponse = null;
                            // fromOM parses the body element into a SetRights bean.
                            com.priterio.ws.SetRights wrappedParam =
                                                         (com.priterio.ws.SetRights)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.SetRights.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // The array is passed as the bean returns it; this
                                               // branch does no null or length checks.
                                               setRightsResponse =
                                                   
                                                   
                                                         skel.SetRights(
                                                            getRightsInfos(wrappedParam)
                                                                 );
                                            
                            // The SetRightsResponse is placed into a new default envelope.
                            envelope = toEnvelope(getSOAPFactory(msgContext), setRightsResponse, false);
                                        
               } else 

                if ("DownloadFileMtom".equals(methodName)) {
                    
                // DownloadFileMtom branch: one object id goes to the skeleton, and the reply comes
                // back as a DownloadFileMtomResponse.
                com.priterio.ws.DownloadFileMtomResponse downloadFileMtomResponse = null;
                            // fromOM parses the body element into a DownloadFileMtom bean.
                            com.priterio.ws.DownloadFileMtom wrappedParam =
                                                         (com.priterio.ws.DownloadFileMtom)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.DownloadFileMtom.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // Uses the getObjectId overload that takes a
                                               // DownloadFileMtom.
                                               downloadFileMtomResponse =
                                                   
                                                   
                                                         skel.DownloadFileMtom(
                                                            getObjectId(wrappedParam)
                                                                 );
                                            
                            // The reply is wrapped like every other branch, through the
                            // DownloadFileMtomResponse overload of toEnvelope.
                            envelope = toEnvelope(getSOAPFactory(msgContext), downloadFileMtomResponse, false);
                                        
               } else 

                if ("CheckRights".equals(methodName)) {
                    
                // CheckRights branch: two arrays are unwrapped, object ids and right ids.
                com.priterio.ws.CheckRightsResponse checkRightsResponse = null;
                            // fromOM parses the body element into a CheckRights bean.
                            com.priterio.ws.CheckRights wrappedParam =
                                                         (com.priterio.ws.CheckRights)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.CheckRights.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // The object ids go first and the right ids second,
                                               // matching the order of the skeleton's CheckRights
                                               // parameters.
                                               checkRightsResponse =
                                                   
                                                   
                                                         skel.CheckRights(
                                                            getObjectIds(wrappedParam),
                                                                getRightIds(wrappedParam)
                                                                 );
                                            
                            // The CheckRightsResponse is added under its QName to a fresh envelope
                            // body.
                            envelope = toEnvelope(getSOAPFactory(msgContext), checkRightsResponse, false);
                                        
               } else 

                if ("Login".equals(methodName)) {
                    
                // Login branch: three strings (user name, password and locale) are unwrapped and
                // passed in that order.
                com.priterio.ws.LoginResponse loginResponse = null;
                            // fromOM parses the body element into a Login bean.
                            com.priterio.ws.Login wrappedParam =
                                                         (com.priterio.ws.Login)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.Login.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // Each of the three getters is a one-line delegate
                                               // to the bean, so any field the request omits
                                               // reaches the skeleton exactly as the bean reports
                                               // it.
                                               loginResponse =
                                                   
                                                   
                                                         skel.Login(
                                                            getUsername(wrappedParam),
                                                                getPassword(wrappedParam),
                                                                getLocale(wrappedParam)
                                                                 );
                                            
                            // The LoginResponse is wrapped into the outgoing envelope.
                            envelope = toEnvelope(getSOAPFactory(msgContext), loginResponse, false);
                                        
               } else 

                if ("Logout".equals(methodName)) {
                    
                // Logout branch: unlike the others, this one unwraps nothing.
                com.priterio.ws.LogoutResponse logoutResponse = null;
                            // fromOM parses the body element into a Logout bean.
                            com.priterio.ws.Logout wrappedParam =
                                                         (com.priterio.ws.Logout)fromOM(
                                    msgContext.getEnvelope().getBody().getFirstElement(),
                                       com.priterio.ws.Logout.class,
                                                                    getEnvelopeNamespaces(msgContext.getEnvelope()));
                                                
                                               // The whole Logout bean is passed to the skeleton
                                               // rather than individual fields.
                                               logoutResponse =
                                                   
                                                   
                                                         skel.Logout(
                                                            wrappedParam
                                                                 );
                                            
                            // The LogoutResponse is wrapped into the outgoing envelope.
                            envelope = toEnvelope(getSOAPFactory(msgContext), logoutResponse, false);
                                        
               }



            // This line is reached only when the operation name was usable. It attaches whatever
            // envelope the matched branch built, or null when no branch matched.
            newMsgContext.setEnvelope(envelope);
            }
        }
        catch (CRServiceExceptionException e) {
            // A service-level exception is turned into a fault that keeps the exception's message,
            // and its cause when there is one. This catch comes before the general one so these
            // exceptions keep their structured detail instead of passing through makeFault.
            AxisFault f = createAxisFault(e);
            // The exception's fault message is serialized by the matching toOM overload and set as
            // the fault detail, so the client receives the structured error element. The thrown
            // fault leaves the method and is not caught by the catch below.
            f.setDetail(toOM(e.getFaultMessage(),false));
            throw f;
        } catch (java.lang.Exception e) {
            // Everything else, including the AxisFault thrown for a missing operation and
            // RuntimeExceptions from fromOM, is converted here. makeFault hands AxisFault
            // instances back as they are.
            throw AxisFault.makeFault(e);
        }
    }


            /**
             * Serializes a CreateObjectMtom bean as an element named by its MY_QNAME. It uses the
             * plain OM factory rather than a SOAP factory, so the element is not tied to any
             * envelope.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.CreateObjectMtom param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.CreateObjectMtom.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a CreateObjectMtomResponse under its MY_QNAME with the plain OM factory.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.CreateObjectMtomResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.CreateObjectMtomResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Used when building a fault detail: the exception wrapper bean is turned into an
             * element under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.CRServiceExceptionWrapper param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.CRServiceExceptionWrapper.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a GetObjects request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.GetObjects param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.GetObjects.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a GetObjectsResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.GetObjectsResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.GetObjectsResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a ReplaceFileMtom request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.ReplaceFileMtom param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.ReplaceFileMtom.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a ReplaceFileMtomResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.ReplaceFileMtomResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.ReplaceFileMtomResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a GetViewerUrl request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.GetViewerUrl param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.GetViewerUrl.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a GetViewerUrlResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.GetViewerUrlResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.GetViewerUrlResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a SetRights request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.SetRights param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.SetRights.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a SetRightsResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.SetRightsResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.SetRightsResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a DownloadFileMtom request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.DownloadFileMtom param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.DownloadFileMtom.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a DownloadFileMtomResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.DownloadFileMtomResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.DownloadFileMtomResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a CheckRights request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.CheckRights param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.CheckRights.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a CheckRightsResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.CheckRightsResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.CheckRightsResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a Login request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.Login param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.Login.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a LoginResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.LoginResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.LoginResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a Logout request bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.Logout param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.Logout.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }

            /**
             * Serializes a LogoutResponse bean under its MY_QNAME.
             */
            private  org.apache.axiom.om.OMElement  toOM(com.priterio.ws.LogoutResponse param, boolean optimizeContent)
            {
            

                        return param.getOMElement(com.priterio.ws.LogoutResponse.MY_QNAME,
                                                          org.apache.axiom.om.OMAbstractFactory.getOMFactory());
                    

            }


            /**
             * Builds the reply envelope for CreateObjectMtom. The caller passes the SOAP factory
             * of the incoming message, so the reply matches the request's SOAP version.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.CreateObjectMtomResponse param, boolean optimizeContent)
            {
                        // getDefaultEnvelope yields an envelope with an empty header and an empty
                        // body, ready for exactly one payload element.
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                // The reply element is created with the same factory that owns the
                                // envelope, so it can be added directly as the body's only child.
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.CreateObjectMtomResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the new-object options from a CreateObjectMtom request. Whatever the
                     * bean holds, null included, is passed on to the skeleton unchanged.
                     */
                    private com.priterio.ws.CRNewObjectOptions getCRNewObjectOptions(
                        com.priterio.ws.CreateObjectMtom wrappedType){

                    return wrappedType.getCRNewObjectOptions();

                    }


            /**
             * Builds the reply envelope for GetObjects: a default envelope with the reply element
             * as the only child of the body.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.GetObjectsResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                // The reply element is named by GetObjectsResponse.MY_QNAME and
                                // built with the envelope's own factory.
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.GetObjectsResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the object id array from a GetObjects request for the skeleton call.
                     */
                    private java.lang.String[] getObjectIds(
                        com.priterio.ws.GetObjects wrappedType){

                    return wrappedType.getObjectIds();

                    }


            /**
             * Builds the reply envelope for ReplaceFileMtom in the same way: a default envelope
             * whose body holds the single reply element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.ReplaceFileMtomResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.ReplaceFileMtomResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the target object id from a ReplaceFileMtom request. It is
                     * overloaded by parameter type with the two getObjectId methods below.
                     */
                    private java.lang.String getObjectId(
                        com.priterio.ws.ReplaceFileMtom wrappedType){

                    return wrappedType.getObjectId();

                    }

                    /**
                     * Unwraps the file-info bean from a ReplaceFileMtom request. It is the second
                     * skeleton argument for that operation.
                     */
                    private com.priterio.ws.CRFileInfo getFileInfo(
                        com.priterio.ws.ReplaceFileMtom wrappedType){

                    return wrappedType.getFileInfo();

                    }


            /**
             * Builds the reply envelope for GetViewerUrl around the GetViewerUrlResponse element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.GetViewerUrlResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.GetViewerUrlResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the object id from a GetViewerUrl request.
                     */
                    private java.lang.String getObjectId(
                        com.priterio.ws.GetViewerUrl wrappedType){

                    return wrappedType.getObjectId();

                    }


            /**
             * Builds the reply envelope for SetRights around the SetRightsResponse element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.SetRightsResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.SetRightsResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the rights-info array from a SetRights request.
                     */
                    private com.priterio.ws.CRRightsInfo[] getRightsInfos(
                        com.priterio.ws.SetRights wrappedType){

                    return wrappedType.getRightsInfos();

                    }


            /**
             * Builds the reply envelope for DownloadFileMtom around the DownloadFileMtomResponse
             * element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.DownloadFileMtomResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.DownloadFileMtomResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the object id from a DownloadFileMtom request.
                     */
                    private java.lang.String getObjectId(
                        com.priterio.ws.DownloadFileMtom wrappedType){

                    return wrappedType.getObjectId();

                    }


            /**
             * Builds the reply envelope for CheckRights around the CheckRightsResponse element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.CheckRightsResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.CheckRightsResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the object id array from a CheckRights request. It shares its name
                     * with the GetObjects overload and is chosen by the argument's static type.
                     */
                    private java.lang.String[] getObjectIds(
                        com.priterio.ws.CheckRights wrappedType){

                    return wrappedType.getObjectIds();

                    }

                    /**
                     * Unwraps the right id array from a CheckRights request. It is the second
                     * skeleton argument.
                     */
                    private com.priterio.ws.CRRightIds[] getRightIds(
                        com.priterio.ws.CheckRights wrappedType){

                    return wrappedType.getRightIds();

                    }


            /**
             * Builds the reply envelope for Login around the LoginResponse element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.LoginResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.LoginResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }


                    /**
                     * Unwraps the user name from a Login request.
                     */
                    private java.lang.String getUsername(
                        com.priterio.ws.Login wrappedType){

                    return wrappedType.getUsername();

                    }

                    /**
                     * Unwraps the password from a Login request and passes it unchanged as the
                     * second Login argument.
                     */
                    private java.lang.String getPassword(
                        com.priterio.ws.Login wrappedType){

                    return wrappedType.getPassword();

                    }

                    /**
                     * Unwraps the locale string from a Login request. It is the third Login
                     * argument.
                     */
                    private java.lang.String getLocale(
                        com.priterio.ws.Login wrappedType){

                    return wrappedType.getLocale();

                    }


            /**
             * Builds the reply envelope for Logout around the LogoutResponse element.
             */
            private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory, com.priterio.ws.LogoutResponse param, boolean optimizeContent)
            {
                        org.apache.axiom.soap.SOAPEnvelope emptyEnvelope = factory.getDefaultEnvelope();
                        
                                emptyEnvelope.getBody().addChild(param.getOMElement(com.priterio.ws.LogoutResponse.MY_QNAME,factory));
                            

                        return emptyEnvelope;
                    }




                    /**
                     * Returns a default envelope with an empty body, for a reply that carries no
                     * payload element.
                     */
                    private  org.apache.axiom.soap.SOAPEnvelope toEnvelope(org.apache.axiom.soap.SOAPFactory factory) {
                        return factory.getDefaultEnvelope();
                    }


        /**
         * Maps a class literal to the Factory.parse method of that bean type. The checks run top
         * to bottom and the first equal class returns at once, so a later check for the same class
         * is never reached. Class.equals is identity here, so a subclass of a listed type matches
         * nothing.
         */
        private  java.lang.Object fromOM(
        org.apache.axiom.om.OMElement param,
        java.lang.Class type,
        java.util.Map extraNamespaces){

        // Any checked or unchecked exception from a parser is caught once below and rethrown as a
        // RuntimeException.
        try {
        
                if (com.priterio.ws.CreateObjectMtom.class.equals(type)){
                
                           // getXMLStreamReaderWithoutCaching streams the element into the parser
                           // without building it in the object model, so the request body is
                           // consumed by this single parse.
                           return com.priterio.ws.CreateObjectMtom.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CreateObjectMtomResponse.class.equals(type)){
                
                           return com.priterio.ws.CreateObjectMtomResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses the exception wrapper bean used as fault content. The same parse is
                // reached for this class from the first matching check.
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a GetObjects request from the body element's stream.
                if (com.priterio.ws.GetObjects.class.equals(type)){
                
                           return com.priterio.ws.GetObjects.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.GetObjectsResponse.class.equals(type)){
                
                           return com.priterio.ws.GetObjectsResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a ReplaceFileMtom request.
                if (com.priterio.ws.ReplaceFileMtom.class.equals(type)){
                
                           return com.priterio.ws.ReplaceFileMtom.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.ReplaceFileMtomResponse.class.equals(type)){
                
                           return com.priterio.ws.ReplaceFileMtomResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a GetViewerUrl request.
                if (com.priterio.ws.GetViewerUrl.class.equals(type)){
                
                           return com.priterio.ws.GetViewerUrl.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.GetViewerUrlResponse.class.equals(type)){
                
                           return com.priterio.ws.GetViewerUrlResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a SetRights request.
                if (com.priterio.ws.SetRights.class.equals(type)){
                
                           return com.priterio.ws.SetRights.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.SetRightsResponse.class.equals(type)){
                
                           return com.priterio.ws.SetRightsResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a DownloadFileMtom request.
                if (com.priterio.ws.DownloadFileMtom.class.equals(type)){
                
                           return com.priterio.ws.DownloadFileMtom.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.DownloadFileMtomResponse.class.equals(type)){
                
                           return com.priterio.ws.DownloadFileMtomResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a CheckRights request.
                if (com.priterio.ws.CheckRights.class.equals(type)){
                
                           return com.priterio.ws.CheckRights.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CheckRightsResponse.class.equals(type)){
                
                           return com.priterio.ws.CheckRightsResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a Login request, including its user name, password and locale fields.
                if (com.priterio.ws.Login.class.equals(type)){
                
                           return com.priterio.ws.Login.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.LoginResponse.class.equals(type)){
                
                           return com.priterio.ws.LoginResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                // Parses a Logout request.
                if (com.priterio.ws.Logout.class.equals(type)){
                
                           return com.priterio.ws.Logout.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.LogoutResponse.class.equals(type)){
                
                           return com.priterio.ws.LogoutResponse.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           
                if (com.priterio.ws.CRServiceExceptionWrapper.class.equals(type)){
                
                           return com.priterio.ws.CRServiceExceptionWrapper.Factory.parse(param.getXMLStreamReaderWithoutCaching());
                    

                }
           

        } catch (java.lang.Exception e) {
        // Wrapping in RuntimeException lets fromOM declare no checked exceptions. In
        // invokeBusinessLogic the wrapper reaches the general catch, and AxisFault.makeFault turns
        // it into a fault.
        throw new java.lang.RuntimeException(e);
        }
           // Reached only when type equals none of the listed classes. The null then makes the
           // cast in the caller yield null.
           return null;
        }


        /**
         *  A utility method that copies the namepaces from the SOAPEnvelope
         */
        private java.util.Map getEnvelopeNamespaces(org.apache.axiom.soap.SOAPEnvelope env){
        // A HashMap keyed by prefix: if a prefix were reported twice, the later URI would
        // overwrite the earlier one.
        java.util.Map returnMap = new java.util.HashMap();
        // getAllDeclaredNamespaces reports only the namespaces declared on the envelope element
        // itself, not those declared on its descendants.
        java.util.Iterator namespaceIterator = env.getAllDeclaredNamespaces();
            while (namespaceIterator.hasNext()) {
                org.apache.axiom.om.OMNamespace ns = (org.apache.axiom.om.OMNamespace) namespaceIterator.next();
                // Stores each prefix with its namespace URI. The map's insertion order is not
                // kept.
                returnMap.put(ns.getPrefix(),ns.getNamespaceURI());
            }
        // The result is a new map built on each call, so callers can change it without touching
        // the envelope.
        return returnMap;
    }

    /**
     * Builds an AxisFault that carries the exception's message, and its cause when one exists, so
     * the original error chain stays with the fault.
     */
    private org.apache.axis2.AxisFault createAxisFault(java.lang.Exception e) {
        org.apache.axis2.AxisFault f;
        // The fault keeps e's cause, not e itself, so the cause seen on the fault is whatever e
        // wrapped.
        Throwable cause = e.getCause();
        if (cause != null) {
            // With a cause, the two-argument constructor keeps both message and cause.
            f = new org.apache.axis2.AxisFault(e.getMessage(), cause);
        } else {
            // Without a cause, only the message is kept.
            f = new org.apache.axis2.AxisFault(e.getMessage());
        }

        // The caller adds the detail element afterwards; this method sets only the message and the
        // cause.
        return f;
    }

}
